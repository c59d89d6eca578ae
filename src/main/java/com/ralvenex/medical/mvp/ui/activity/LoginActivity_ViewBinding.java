/*
 * Connects LoginActivity to its layout and routes its clicks. The constructor first lets the base
 * binding do its work. It then looks up each view by id and stores it in the activity's fields. It
 * also gives four views debounced click listeners, all of which call the same onViewClicked
 * method. unbind undoes this: it clears the fields, detaches the listeners and then calls the base
 * unbind. It throws if the bindings are already cleared.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.ralvenex.medical.widget.VerifyTextView;

import me.common.widget.XEditText;

public class LoginActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Holds the activity until unbind sets it to null. That null is how a second unbind call is
   * detected.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners later.
   */
  private View tvVerifyGetView;

  private View tvLoginBtnView;

  private View tvForgotPwdView;

  private View ivWechatLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the activity's whole
    // layout once its content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs before this class binds any of its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.tvLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    target.tvLoginPwd = Utils.findRequiredViewAsType(source, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", XEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The view is looked up once and then cast, so the same instance fills tvVerifyGet and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_verify_get, "field 'tvVerifyGet' and method 'onViewClicked'");
    target.tvVerifyGet = Utils.castView(view, R.id.tv_verify_get, "field 'tvVerifyGet'", VerifyTextView.class);
    tvVerifyGetView = view;
    // All four listeners forward the clicked view to onViewClicked, so that method must tell them
    // apart by id. The debouncing base ignores rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.containerPhoneType = Utils.findRequiredViewAsType(source, R.id.container_phone_type, "field 'containerPhoneType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'onViewClicked'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_pwd, "field 'tvForgotPwd' and method 'onViewClicked'");
    target.tvForgotPwd = Utils.castView(view, R.id.tv_forgot_pwd, "field 'tvForgotPwd'", TextView.class);
    tvForgotPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", ProfileSpanView.class);
    // The WeChat icon gets a click listener but no field on the activity. It is kept only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Binding is released at most once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views from a layout that has been
    // torn down.
    target.tvLoginCode = null;
    target.tvLoginPwd = null;
    target.etPhone = null;
    target.etPwd = null;
    target.etVerifyCode = null;
    target.tvVerifyGet = null;
    target.containerPhoneType = null;
    target.tvLoginBtn = null;
    target.tvForgotPwd = null;
    target.tvProfile = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    tvVerifyGetView.setOnClickListener(null);
    tvVerifyGetView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    tvForgotPwdView.setOnClickListener(null);
    tvForgotPwdView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;

    // The base unbind runs last, after this class's own fields and listeners have been cleared.
    super.unbind();
  }
}
