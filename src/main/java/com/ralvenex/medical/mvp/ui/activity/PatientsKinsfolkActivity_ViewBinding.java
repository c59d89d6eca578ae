/*
 * Binds the activity's list view and its two health text views from the layout, and clears them
 * again. It passes the activity and root view to BaseSupportActivity_ViewBinding first, then looks
 * up its own three views. unbind reverses this and then lets the base class release its bindings.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class PatientsKinsfolkActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private PatientsKinsfolkActivity target;

  @UiThread
  public PatientsKinsfolkActivity_ViewBinding(PatientsKinsfolkActivity target) {
    // With no root view given, the window's decor view is searched, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientsKinsfolkActivity_ViewBinding(PatientsKinsfolkActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout without these ids fails here.
    target.rcvPatientsKinsfolk = Utils.findRequiredViewAsType(source, R.id.rcv_patients_kinsfolk, "field 'rcvPatientsKinsfolk'", RecyclerView.class);
    target.tvHealthPg = Utils.findRequiredViewAsType(source, R.id.tv_health_pg, "field 'tvHealthPg'", TextView.class);
    target.tvHealthDa = Utils.findRequiredViewAsType(source, R.id.tv_health_da, "field 'tvHealthDa'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientsKinsfolkActivity target = this.target;
    // Unbinding twice throws; target is cleared first, so the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind; super.unbind then
    // clears the base bindings.
    target.rcvPatientsKinsfolk = null;
    target.tvHealthPg = null;
    target.tvHealthDa = null;

    super.unbind();
  }
}
