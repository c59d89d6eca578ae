/*
 * Binds the six detail views of HealthMedicalDetailActivity to its fields by id, and releases them
 * again. The constructors look up each view under a source view after the base class has bound its
 * own views. unbind nulls these fields before the base class releases its views.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class HealthMedicalDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthMedicalDetailActivity target;

  @UiThread
  public HealthMedicalDetailActivity_ViewBinding(HealthMedicalDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMedicalDetailActivity_ViewBinding(HealthMedicalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.rcvMedialDetail = Utils.findRequiredViewAsType(source, R.id.rcv_medial_detail, "field 'rcvMedialDetail'", RecyclerView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
    target.kvDepartment = Utils.findRequiredViewAsType(source, R.id.kv_department, "field 'kvDepartment'", KeyValueView.class);
    target.kvRecordTime = Utils.findRequiredViewAsType(source, R.id.kv_record_time, "field 'kvRecordTime'", KeyValueView.class);
    target.tvMedicationList = Utils.findRequiredViewAsType(source, R.id.tv_medication_list, "field 'tvMedicationList'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthMedicalDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedialDetail = null;
    target.tvHospitalName = null;
    target.tvRecordType = null;
    target.kvDepartment = null;
    target.kvRecordTime = null;
    target.tvMedicationList = null;

    // Runs only after this class's fields are cleared, so the base bindings are released last.
    super.unbind();
  }
}
