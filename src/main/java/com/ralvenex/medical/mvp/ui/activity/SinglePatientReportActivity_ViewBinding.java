/*
 * Binds the report list from the layout after the base binding has run, and clears it on unbind
 * before the base bindings are released.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class SinglePatientReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private SinglePatientReportActivity target;

  @UiThread
  public SinglePatientReportActivity_ViewBinding(SinglePatientReportActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SinglePatientReportActivity_ViewBinding(SinglePatientReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rcv_single_patients_report is missing or is not a RecyclerView.
    target.rcvSinglePatientsReport = Utils.findRequiredViewAsType(source, R.id.rcv_single_patients_report, "field 'rcvSinglePatientsReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SinglePatientReportActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSinglePatientsReport = null;

    super.unbind();
  }
}
