/*
 * Binds the rcv_medical_record view into RecordDoorActivity's rcvMedicalRecord field and nulls it
 * again on unbind. The superclass binding runs first when binding and last when unbinding, and
 * each binding can be unbound only once.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class RecordDoorActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private RecordDoorActivity target;

  public RecordDoorActivity_ViewBinding(RecordDoorActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecordDoorActivity_ViewBinding(RecordDoorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rcv_medical_record, "field 'rcvMedicalRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordDoorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMedicalRecord = null;

    super.unbind();
  }
}
