/*
 * Connects the activity_person_info views to PersonInfoActivity. The constructor finds each
 * required view by id in source, stores ten of them in the activity's fields, and gives seven a
 * debouncing click listener that forwards to onViewClicked. The views with listeners are also kept
 * here so unbind can detach their listeners. unbind may run only once: it nulls the activity's
 * view fields and the listeners, then lets BaseSupportActivity_ViewBinding release its own
 * bindings.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.SuperTextView;

import me.common.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Activity being bound; it is set to null on unbind, which marks the binding as cleared.
   */
  private PersonInfoActivity target;

  private View civPersonAvatarView;

  private View stvPersonAuthenticationView;

  private View stvPersonPwdView;

  private View stvPersonClearView;

  /**
   * The logout, about-us and delete views have no field on the activity, so these references are
   * the only way unbind reaches them.
   */
  private View tvPersonLogoutView;

  private View stvAboutUsView;

  private View stvDeleteView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type, so a layout mismatch shows up here.
    target.tvPersonNick = Utils.findRequiredViewAsType(source, R.id.tv_person_nick, "field 'tvPersonNick'", TextView.class);
    target.tvPersonArrow = Utils.findRequiredViewAsType(source, R.id.tv_person_arrow, "field 'tvPersonArrow'", TextView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    // The avatar is both a field and a click source, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.civ_person_avatar, "field 'civPersonAvatar' and method 'onViewClicked'");
    target.civPersonAvatar = Utils.castView(view, R.id.civ_person_avatar, "field 'civPersonAvatar'", CircleImageView.class);
    civPersonAvatarView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvPersonCode = Utils.findRequiredViewAsType(source, R.id.stv_person_code, "field 'stvPersonCode'", SuperTextView.class);
    target.stvPersonPhone = Utils.findRequiredViewAsType(source, R.id.stv_person_phone, "field 'stvPersonPhone'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_person_authentication, "field 'stvPersonAuthentication' and method 'onViewClicked'");
    target.stvPersonAuthentication = Utils.castView(view, R.id.stv_person_authentication, "field 'stvPersonAuthentication'", SuperTextView.class);
    stvPersonAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_person_pwd, "field 'stvPersonPwd' and method 'onViewClicked'");
    target.stvPersonPwd = Utils.castView(view, R.id.stv_person_pwd, "field 'stvPersonPwd'", SuperTextView.class);
    stvPersonPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_person_clear, "field 'stvPersonClear' and method 'onViewClicked'");
    target.stvPersonClear = Utils.castView(view, R.id.stv_person_clear, "field 'stvPersonClear'", SuperTextView.class);
    stvPersonClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The update row is bound to a field but gets no listener, so taps on it never reach
    // onViewClicked.
    target.stvPersonUpdate = Utils.findRequiredViewAsType(source, R.id.stv_person_update, "field 'stvPersonUpdate'", SuperTextView.class);
    // The description names only the method, since this view has no field.
    view = Utils.findRequiredView(source, R.id.tv_person_logout, "method 'onViewClicked'");
    tvPersonLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about_us, "method 'onViewClicked'");
    stvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_delete, "method 'onViewClicked'");
    stvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call is detected.
    this.target = null;

    target.tvPersonNick = null;
    target.tvPersonArrow = null;
    target.tvMale = null;
    target.civPersonAvatar = null;
    target.stvPersonCode = null;
    target.stvPersonPhone = null;
    target.stvPersonAuthentication = null;
    target.stvPersonPwd = null;
    target.stvPersonClear = null;
    target.stvPersonUpdate = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    civPersonAvatarView.setOnClickListener(null);
    civPersonAvatarView = null;
    stvPersonAuthenticationView.setOnClickListener(null);
    stvPersonAuthenticationView = null;
    stvPersonPwdView.setOnClickListener(null);
    stvPersonPwdView = null;
    stvPersonClearView.setOnClickListener(null);
    stvPersonClearView = null;
    tvPersonLogoutView.setOnClickListener(null);
    tvPersonLogoutView = null;
    stvAboutUsView.setOnClickListener(null);
    stvAboutUsView = null;
    stvDeleteView.setOnClickListener(null);
    stvDeleteView = null;

    // The base bindings are released last, after this class's bindings.
    super.unbind();
  }
}
