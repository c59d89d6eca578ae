/*
 * Attaches a debounced click listener to tv_submit_message that calls
 * LastAuthenticationActivity.onClick, and removes it on unbind, which throws if it runs twice.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class LastAuthenticationActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private LastAuthenticationActivity target;

  private View view2131297518;

  /**
   * The window's decor view is the root searched for the submit view.
   */
  public LastAuthenticationActivity_ViewBinding(LastAuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LastAuthenticationActivity_ViewBinding(final LastAuthenticationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails at once if tv_submit_message is missing from source.
    view = Utils.findRequiredView(source, R.id.tv_submit_message, "method 'onClick'");
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind throw instead of touching the released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297518.setOnClickListener(null);
    view2131297518 = null;

    super.unbind();
  }
}
