/*
 * Looks up the eleven views of ReportDetailActivity by id, casting each to TextView, KeyValueView
 * or RecyclerView, and stores them in the activity's package-private fields. unbind nulls the same
 * eleven fields and then defers to the superclass binding. A binding can be unbound only once; a
 * second unbind throws.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class ReportDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private ReportDetailActivity target;

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailActivity_ViewBinding(ReportDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
    target.kvDoctor = Utils.findRequiredViewAsType(source, R.id.kv_doctor, "field 'kvDoctor'", KeyValueView.class);
    target.kvDepartment = Utils.findRequiredViewAsType(source, R.id.kv_department, "field 'kvDepartment'", KeyValueView.class);
    target.kvRecordInfo = Utils.findRequiredViewAsType(source, R.id.kv_record_info, "field 'kvRecordInfo'", KeyValueView.class);
    target.kvRecordTime = Utils.findRequiredViewAsType(source, R.id.kv_record_time, "field 'kvRecordTime'", KeyValueView.class);
    // kv_name, kv_male, kv_age and kv_report_type receive brxm, the mapped brxb, brnl and bgdlb;
    // each lookup throws if its id is missing or has another view type.
    target.kvName = Utils.findRequiredViewAsType(source, R.id.kv_name, "field 'kvName'", KeyValueView.class);
    target.kvMale = Utils.findRequiredViewAsType(source, R.id.kv_male, "field 'kvMale'", KeyValueView.class);
    target.kvAge = Utils.findRequiredViewAsType(source, R.id.kv_age, "field 'kvAge'", KeyValueView.class);
    target.kvReportType = Utils.findRequiredViewAsType(source, R.id.kv_report_type, "field 'kvReportType'", KeyValueView.class);
    // rcvDoc is the list that renderDetailData sets up with a layout manager and the striped
    // adapter.
    target.rcvDoc = Utils.findRequiredViewAsType(source, R.id.rcv_doc, "field 'rcvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.tvHospitalName = null;
    target.tvRecordType = null;
    target.kvDoctor = null;
    target.kvDepartment = null;
    target.kvRecordInfo = null;
    target.kvRecordTime = null;
    target.kvName = null;
    target.kvMale = null;
    target.kvAge = null;
    target.kvReportType = null;
    target.rcvDoc = null;

    super.unbind();
  }
}
