/*
 * Injects the withdrawal-type row, amount field, withdraw-all view and confirm view of
 * WithDrawActivity. Clicks on the three clickable ones go to onViewClicked. Each listener is
 * debounced, so a double tap yields one call. unbind nulls the fields, clears the listeners and
 * then calls the base binding's unbind, and it may run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.SuperTextView;

import me.common.widget.XEditText;

public class WithDrawActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private WithDrawActivity target;

  /**
   * The three held views exist only so that unbind can detach their listeners.
   */
  private View view7f0a0464;

  private View view7f0a0371;

  private View view7f0a0454;

  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Without a root, views are searched in the window's decor view, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The descriptive strings are used only in the error thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.stv_withdraw_type, "field 'stvWithDrawType' and method 'onViewClicked'");
    target.stvWithDrawType = Utils.castView(view, R.id.stv_withdraw_type, "field 'stvWithDrawType'", SuperTextView.class);
    view7f0a0464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field is only injected, with no click handling.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "field 'tvWithdrawAll' and method 'onViewClicked'");
    target.tvWithdrawAll = Utils.castView(view, R.id.tv_withdraw_all, "field 'tvWithdrawAll'", TextView.class);
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    WithDrawActivity target = this.target;
    // this.target doubles as the bound flag, and null means the binding is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvWithDrawType = null;
    target.etMoney = null;
    target.tvWithdrawAll = null;
    target.tvConfirm = null;

    view7f0a0464.setOnClickListener(null);
    view7f0a0464 = null;
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a0454.setOnClickListener(null);
    view7f0a0454 = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
