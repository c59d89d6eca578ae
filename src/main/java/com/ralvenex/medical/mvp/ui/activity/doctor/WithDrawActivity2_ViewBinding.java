/*
 * Injects the five views that WithDrawActivity2 uses and sends clicks on the withdraw-all and
 * confirm views to onViewClicked, which branches on the view id. The listeners are debounced, so a
 * quick double tap gives a single call. This matters for confirm, because each call posts a
 * withdrawal request. unbind reverses the binding once, and a second call throws.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.XEditText;

public class WithDrawActivity2_ViewBinding extends BaseSupportActivity_ViewBinding {
  private WithDrawActivity2 target;

  /**
   * Kept only so that unbind can detach the listeners.
   */
  private View view7f0a0371;

  private View view7f0a0454;

  public WithDrawActivity2_ViewBinding(WithDrawActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity2_ViewBinding(final WithDrawActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tvWithdrawAccount'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", XEditText.class);
    // Fetched as a plain View first because it is both a field and a click source. castView then
    // enforces the TextView type.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the view is missing from the layout, binding throws with a message naming the field.
    target.tvWithdrawEnable = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_enable, "field 'tvWithdrawEnable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a0454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawAccount = null;
    target.etMoney = null;
    target.tvWithdrawAll = null;
    target.tvWithdrawEnable = null;
    target.tvConfirm = null;

    // Detaching the listeners drops their reference to the activity.
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;

    super.unbind();
  }
}
