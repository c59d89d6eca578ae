/*
 * Binds rcv_medical_record into RecordMedicalActivity.rcvMedicalRecord, the list that
 * createRecyclerView decorates and returns, and nulls it on unbind. The superclass binding runs
 * first when binding and last when unbinding.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class RecordMedicalActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private RecordMedicalActivity target;

  public RecordMedicalActivity_ViewBinding(RecordMedicalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordMedicalActivity_ViewBinding(RecordMedicalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, so the activity_record_medical
    // layout must contain it.
    target.rcvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rcv_medical_record, "field 'rcvMedicalRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordMedicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalRecord = null;

    super.unbind();
  }
}
