/*
 * Connects YXReportDetailActivity's view fields to the views of its layout and releases them
 * again. The two-argument constructor looks up each view by id in source and assigns it straight
 * to the activity's package-visible field. unbind nulls those same fields so the activity no
 * longer holds the views. The parent binding is set up first and torn down last, around this
 * class's own fields.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class YXReportDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private YXReportDetailActivity target;

  @UiThread
  public YXReportDetailActivity_ViewBinding(YXReportDetailActivity target) {
    // With no source given, the search starts at the window's decor view, which covers the whole
    // content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YXReportDetailActivity_ViewBinding(YXReportDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class; the quoted
    // field name goes into that error message.
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
    target.kvDoctor = Utils.findRequiredViewAsType(source, R.id.kv_doctor, "field 'kvDoctor'", KeyValueView.class);
    target.kvDepartment = Utils.findRequiredViewAsType(source, R.id.kv_department, "field 'kvDepartment'", KeyValueView.class);
    target.kvRecordTime = Utils.findRequiredViewAsType(source, R.id.kv_record_time, "field 'kvRecordTime'", KeyValueView.class);
    target.kvName = Utils.findRequiredViewAsType(source, R.id.kv_name, "field 'kvName'", KeyValueView.class);
    target.kvMale = Utils.findRequiredViewAsType(source, R.id.kv_male, "field 'kvMale'", KeyValueView.class);
    target.kvAge = Utils.findRequiredViewAsType(source, R.id.kv_age, "field 'kvAge'", KeyValueView.class);
    target.kvReportType = Utils.findRequiredViewAsType(source, R.id.kv_report_type, "field 'kvReportType'", KeyValueView.class);
    target.kvReportResult = Utils.findRequiredViewAsType(source, R.id.kv_report_result, "field 'kvReportResult'", KeyValueView.class);
  }

  @Override
  public void unbind() {
    YXReportDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
    target.tvRecordType = null;
    target.kvDoctor = null;
    target.kvDepartment = null;
    target.kvRecordTime = null;
    target.kvName = null;
    target.kvMale = null;
    target.kvAge = null;
    target.kvReportType = null;
    target.kvReportResult = null;

    // The parent releases its own bindings only after this class has nulled its fields.
    super.unbind();
  }
}
