/*
 * Fills DoctorPatientsActivity's view fields from the layout and sends clicks on the reset and
 * confirm texts to onViewClicked. The constructor looks up each view by id and type. unbind clears
 * the fields, removes both click listeners and may run only once per binding.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class DoctorPatientsActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private DoctorPatientsActivity target;

  /**
   * Reset text view, kept so unbind can remove its click listener.
   */
  private View view2131296320;

  /**
   * Confirm text view, kept for the same reason.
   */
  private View view2131296319;

  @UiThread
  public DoctorPatientsActivity_ViewBinding(DoctorPatientsActivity target) {
    // Uses the window's decor view as root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorPatientsActivity_ViewBinding(final DoctorPatientsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type throws an exception that names the field.
    target.rcvMyPatients = Utils.findRequiredViewAsType(source, R.id.rcv_my_patients, "field 'rcvMyPatients'", RecyclerView.class);
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerLayout, "field 'idDrawerLayout'", DrawerLayout.class);
    target.rbPatientsPerson = Utils.findRequiredViewAsType(source, R.id.rb_patients_person, "field 'rbPatientsPerson'", RadioButton.class);
    target.rbPatientsEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_patients_enterprise, "field 'rbPatientsEnterprise'", RadioButton.class);
    target.rgOccupation = Utils.findRequiredViewAsType(source, R.id.rg_occupation, "field 'rgOccupation'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.atv_patients_reset, "field 'atvPatientsReset' and method 'onViewClicked'");
    target.atvPatientsReset = Utils.castView(view, R.id.atv_patients_reset, "field 'atvPatientsReset'", AppCompatTextView.class);
    view2131296320 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not trigger two loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_patients_confirm, "field 'atvPatientsConfirm' and method 'onViewClicked'");
    target.atvPatientsConfirm = Utils.castView(view, R.id.atv_patients_confirm, "field 'atvPatientsConfirm'", AppCompatTextView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorPatientsActivity target = this.target;
    // A second unbind throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMyPatients = null;
    target.idDrawerLayout = null;
    target.rbPatientsPerson = null;
    target.rbPatientsEnterprise = null;
    target.rgOccupation = null;
    target.atvPatientsReset = null;
    target.atvPatientsConfirm = null;

    // Removes the listeners so the views no longer call into the released activity.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;

    super.unbind();
  }
}
