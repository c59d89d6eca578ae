/*
 * Binds the record screen's single RecyclerView into the activity, and clears it on unbind after
 * the base binding's fields have been bound.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class HealthAssessRecordActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthAssessRecordActivity target;

  public HealthAssessRecordActivity_ViewBinding(HealthAssessRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthAssessRecordActivity_ViewBinding(HealthAssessRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming rcvHealthAssess if the layout lacks this id or it is not a
    // RecyclerView.
    target.rcvHealthAssess = Utils.findRequiredViewAsType(source, R.id.rcv_health_assess, "field 'rcvHealthAssess'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthAssessRecordActivity target = this.target;
    // Calling unbind a second time throws, because the target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHealthAssess = null;

    super.unbind();
  }
}
