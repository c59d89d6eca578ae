/*
 * Binds DepartDetailActivity's view fields from its layout and routes clicks on the contact,
 * address and choose views to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the lookup root. unbind undoes this: it nulls the
 * target's fields, removes the listeners, then lets the base binding clean up. Calling unbind a
 * second time throws.
 */
package com.ralvenex.medical.mvp.ui.activity.department;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DepartDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private DepartDetailActivity target;

  /**
   * Clickable views are kept separately so unbind can still detach their listeners after the
   * target's fields are cleared.
   */
  private View viewStvContact;

  private View viewStvAddress;

  private View viewTvChoose;

  public DepartDetailActivity_ViewBinding(DepartDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepartDetailActivity_ViewBinding(final DepartDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The description string only names the field in the exception thrown when the id is missing
    // or the view has another type.
    target.rivLogo = Utils.findRequiredViewAsType(source, R.id.riv_logo, "field 'rivLogo'", RoundedImageView.class);
    target.mtvDepartInfo = Utils.findRequiredViewAsType(source, R.id.mtv_depart_info, "field 'mtvDepartInfo'", MultiTextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    View view;
    // Each clickable view is looked up once and then used three ways: cast into the field, kept
    // for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.stv_contact, "field 'stvContact' and method 'onViewClicked'");
    target.stvContact = Utils.castView(view, R.id.stv_contact, "field 'stvContact'", SuperTextView.class);
    viewStvContact = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so one tap on choose cannot finish
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    viewStvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    viewTvChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DepartDetailActivity target = this.target;
    // A null target marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivLogo = null;
    target.mtvDepartInfo = null;
    target.tvDesc = null;
    target.stvContact = null;
    target.stvAddress = null;
    target.tvChoose = null;

    // Removing listeners drops the views' references to the activity through the anonymous
    // listeners.
    viewStvContact.setOnClickListener(null);
    viewStvContact = null;
    viewStvAddress.setOnClickListener(null);
    viewStvAddress = null;
    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
