/*
 * Wires the two option views of PwdChangeActivity, tv_code_change and tv_pwd_change, so that
 * clicking either one passes the clicked view to target.onViewClicked, and unbind detaches them
 * again. Both use ButterKnife's DebouncingOnClickListener, which drops a click that arrives right
 * after another.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class PwdChangeActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private PwdChangeActivity target;

  private View view7f090444;

  private View view7f0904cd;

  public PwdChangeActivity_ViewBinding(PwdChangeActivity target) {
    // Looks the views up under the window's decor view, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PwdChangeActivity_ViewBinding(final PwdChangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_code_change, "method 'onViewClicked'");
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_change, "method 'onViewClicked'");
    view7f0904cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here before any listener is touched, because target is cleared first
    // to mark the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;

    super.unbind();
  }
}
