/*
 * Fills ForgotPwdActivity's five view fields and routes clicks on the code button, the confirm
 * button and the top window view to onViewClicked. Each lookup throws if a view is missing or has
 * the wrong type. The top view gets only a listener, not a field. unbind nulls every field,
 * removes the three listeners and may run only once.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.ralvenex.medical.widget.VerifyTextView;

import me.common.widget.XEditText;

public class ForgotPwdActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private ForgotPwdActivity target;

  /**
   * Code button, kept so unbind can remove its listener.
   */
  private View view2131297539;

  /**
   * Confirm button, kept for the same reason.
   */
  private View view2131297354;

  /**
   * Top window view; it exists here only to carry the back-click listener.
   */
  private View view2131296479;

  @UiThread
  public ForgotPwdActivity_ViewBinding(ForgotPwdActivity target) {
    // Uses the window's decor view as root, so all lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPwdActivity_ViewBinding(final ForgotPwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", XEditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_get, "field 'tvVerifyGet' and method 'onViewClicked'");
    target.tvVerifyGet = Utils.castView(view, R.id.tv_verify_get, "field 'tvVerifyGet'", VerifyTextView.class);
    view2131297539 = view;
    // The debouncing listener drops repeat taps made before the previous one has been handled, so
    // one tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", ProfileSpanView.class);
    // The lookup only checks that the view exists, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.fit_window_view, "method 'onViewClicked'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPwdActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvVerifyGet = null;
    target.tvConfirm = null;
    target.tvProfile = null;

    // Removes all three listeners so the views no longer call into the released activity.
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;

    super.unbind();
  }
}
