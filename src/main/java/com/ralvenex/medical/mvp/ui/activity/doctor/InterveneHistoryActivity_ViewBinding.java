/*
 * Binds the single list view of InterveneHistoryActivity's layout into rcvInterveneReminder and
 * clears it on unbind, which throws if called twice.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class InterveneHistoryActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private InterveneHistoryActivity target;

  @UiThread
  public InterveneHistoryActivity_ViewBinding(InterveneHistoryActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterveneHistoryActivity_ViewBinding(InterveneHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout lacks this id or the view is not a RecyclerView.
    target.rcvInterveneReminder = Utils.findRequiredViewAsType(source, R.id.rcv_intervene_reminder, "field 'rcvInterveneReminder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InterveneHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvInterveneReminder = null;

    super.unbind();
  }
}
