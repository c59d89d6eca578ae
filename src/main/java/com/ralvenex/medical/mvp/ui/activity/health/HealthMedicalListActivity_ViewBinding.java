/*
 * Binds rcvMedicalRecord of HealthMedicalListActivity by id on construction and nulls it in
 * unbind. The base class binds first and unbinds last.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class HealthMedicalListActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthMedicalListActivity target;

  @UiThread
  public HealthMedicalListActivity_ViewBinding(HealthMedicalListActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthMedicalListActivity_ViewBinding(HealthMedicalListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if rcv_medical_record is absent or is not a
    // RecyclerView.
    target.rcvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rcv_medical_record, "field 'rcvMedicalRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthMedicalListActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalRecord = null;

    super.unbind();
  }
}
