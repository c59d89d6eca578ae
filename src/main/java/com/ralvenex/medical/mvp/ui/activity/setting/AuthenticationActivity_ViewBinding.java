/*
 * Connects AuthenticationActivity to its layout. The constructor looks up seven view fields in
 * source and fails if any is missing or has the wrong type. It also attaches debounced click
 * listeners to four views, all of which forward to onViewClicked. The one-argument constructor
 * uses the window's decor view as source. unbind clears the fields and listeners and can run only
 * once.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.XEditText;

public class AuthenticationActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private AuthenticationActivity target;

  /**
   * These view fields keep the views that received click listeners, so unbind can detach them
   * later.
   */
  private View view2131296682;

  private View view2131297402;

  private View view2131296683;

  private View view2131296668;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent from source or the view is not of the
    // given type.
    target.tvSelectDoctor = Utils.findRequiredViewAsType(source, R.id.tv_select_doctor, "field 'tvSelectDoctor'", TextView.class);
    target.tvDoctorAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_doctor_authentication, "field 'tvDoctorAuthentication'", TextView.class);
    target.tvSelectAdministrative = Utils.findRequiredViewAsType(source, R.id.tv_select_administrative, "field 'tvSelectAdministrative'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'etIdentityCard'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    // ll_select_administrative is both a bound field and a click target, so it is found once as a
    // plain View, cast for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_select_administrative, "field 'llSelectAdministrative' and method 'onViewClicked'");
    target.llSelectAdministrative = Utils.castView(view, R.id.ll_select_administrative, "field 'llSelectAdministrative'", LinearLayout.class);
    view2131296682 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next, title and unit views are click targets only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_go_next, "method 'onViewClicked'");
    view2131297402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_professional, "method 'onViewClicked'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_authentication, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from holding the layout's views after unbinding.
    target.tvSelectDoctor = null;
    target.tvDoctorAuthentication = null;
    target.tvSelectAdministrative = null;
    target.etPhone = null;
    target.etIdentityCard = null;
    target.etDesc = null;
    target.llSelectAdministrative = null;

    // Each listener is removed before its view reference is dropped.
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131297402.setOnClickListener(null);
    view2131297402 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;

    super.unbind();
  }
}
