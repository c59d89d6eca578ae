/*
 * Injects the three views that UnBindAlipayActivity reads. It routes clicks on the resend-code
 * view and the confirm view to onClick, which tells them apart by view id. Both listeners are
 * DebouncingOnClickListener, so a fast double tap fires only once. unbind clears the fields and
 * detaches both listeners, and it may run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.VerifyTextView;

public class UnBindAlipayActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private UnBindAlipayActivity target;

  /**
   * These held views are kept only so that unbind can remove the listeners added here.
   */
  private View view7f0a0371;

  private View view7f0a00a0;

  public UnBindAlipayActivity_ViewBinding(UnBindAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindAlipayActivity_ViewBinding(final UnBindAlipayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvMsgPhone = Utils.findRequiredViewAsType(source, R.id.tv_msg_phone, "field 'tvMsgPhone'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The view is looked up untyped first because it is both a field and a click source. castView
    // then checks that it is a VerifyTextView.
    view = Utils.findRequiredView(source, R.id.tv_verify_get, "field 'tvVerifyGet' and method 'onClick'");
    target.tvVerifyGet = Utils.castView(view, R.id.tv_verify_get, "field 'tvVerifyGet'", VerifyTextView.class);
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only a click source, so no field is set for it.
    view = Utils.findRequiredView(source, R.id.tv_confirm_unbind, "method 'onClick'");
    view7f0a00a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgPhone = null;
    target.etVerifyCode = null;
    target.tvVerifyGet = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // hold the activity.
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a00a0.setOnClickListener(null);
    view7f0a00a0 = null;

    super.unbind();
  }
}
