/*
 * Binds the two password fields, the confirm button and the profile view, and routes clicks on
 * confirm and on fit_window_view to onViewClicked. The two clickable views are kept in fields so
 * unbind can remove their listeners before it clears everything else.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.ProfileSpanView;

import me.common.widget.XEditText;

public class PwdNewSetActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private PwdNewSetActivity target;

  /**
   * Held only so that unbind can detach the click listeners; tvConfirmView is the same view as
   * target.tvConfirm.
   */
  private View tvConfirmView;
  private View fitWindowView;

  @UiThread
  public PwdNewSetActivity_ViewBinding(PwdNewSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdNewSetActivity_ViewBinding(final PwdNewSetActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", XEditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", XEditText.class);
    View view;
    // Found as a plain View first, so the one lookup serves both the listener and the typed field
    // set by castView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread, so
    // a quick double tap on confirm sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", ProfileSpanView.class);
    // fit_window_view has no field on the activity; it is bound only for its click, which
    // onViewClicked treats as a back press.
    view = Utils.findRequiredView(source, R.id.fit_window_view, "method 'onViewClicked'");
    fitWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PwdNewSetActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdConfirm = null;
    target.tvConfirm = null;
    target.tvProfile = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through these listeners.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    fitWindowView.setOnClickListener(null);
    fitWindowView = null;

    super.unbind();
  }
}
