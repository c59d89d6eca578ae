/*
 * Binds PwdNewResetActivity by filling its three XEditText fields and sending clicks on tv_confirm
 * to the no-argument onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.XEditText;

public class PwdNewResetActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private PwdNewResetActivity target;

  private View view7f09044a;

  public PwdNewResetActivity_ViewBinding(PwdNewResetActivity target) {
    // Uses the decor view as the lookup root, so all three fields and tv_confirm must already
    // exist in the layout that was set, and a missing one throws.
    this(target, target.getWindow().getDecorView());
  }

  public PwdNewResetActivity_ViewBinding(final PwdNewResetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", XEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", XEditText.class);
    target.etPwdConfirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'etPwdConfirm'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PwdNewResetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call throws instead of nulling the fields
    // twice.
    this.target = null;

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etPwdConfirm = null;

    view7f09044a.setOnClickListener(null);
    view7f09044a = null;

    super.unbind();
  }
}
