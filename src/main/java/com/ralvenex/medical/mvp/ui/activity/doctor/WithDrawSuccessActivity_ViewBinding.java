/*
 * Attaches a debounced click listener to the action view that calls
 * WithDrawSuccessActivity.onViewClicked, and removes it on unbind. No view fields are injected.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class WithDrawSuccessActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private WithDrawSuccessActivity target;

  private View view7f0a0685;

  public WithDrawSuccessActivity_ViewBinding(WithDrawSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawSuccessActivity_ViewBinding(final WithDrawSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The layout must contain tv_action, or binding throws.
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    view7f0a0685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw.
    this.target = null;

    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;

    super.unbind();
  }
}
