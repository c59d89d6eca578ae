/*
 * Looks up the seven header and list views of RecordMedicalDetailActivity by id, assigns them to
 * its package-private fields, and nulls them all on unbind. Every lookup is required, so the
 * activity_door_detail layout must hold each id with a matching view type, or construction fails.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class RecordMedicalDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private RecordMedicalDetailActivity target;

  public RecordMedicalDetailActivity_ViewBinding(RecordMedicalDetailActivity target) {
    // Using the decor view as the root means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RecordMedicalDetailActivity_ViewBinding(RecordMedicalDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvRecordType = Utils.findRequiredViewAsType(source, R.id.tv_record_type, "field 'tvRecordType'", TextView.class);
    target.kvDoctor = Utils.findRequiredViewAsType(source, R.id.kv_doctor, "field 'kvDoctor'", KeyValueView.class);
    target.kvDepartment = Utils.findRequiredViewAsType(source, R.id.kv_department, "field 'kvDepartment'", KeyValueView.class);
    // renderDetailData writes jzzdsm into kvRecordInfo and jzksrq into kvRecordTime, so swapping
    // these two ids would swap those values on screen.
    target.kvRecordInfo = Utils.findRequiredViewAsType(source, R.id.kv_record_info, "field 'kvRecordInfo'", KeyValueView.class);
    target.kvRecordTime = Utils.findRequiredViewAsType(source, R.id.kv_record_time, "field 'kvRecordTime'", KeyValueView.class);
    target.rcvMedialDetail = Utils.findRequiredViewAsType(source, R.id.rcv_medial_detail, "field 'rcvMedialDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordMedicalDetailActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields and so marks the binding
    // as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospitalName = null;
    target.tvRecordType = null;
    target.kvDoctor = null;
    target.kvDepartment = null;
    target.kvRecordInfo = null;
    target.kvRecordTime = null;
    target.rcvMedialDetail = null;

    super.unbind();
  }
}
