/*
 * Wires the activity's views. It finds the required RecyclerView for rcvAccessResult and connects
 * the commit button to onViewClicked through a debouncing listener. It keeps the button so that
 * unbind can clear the listener, the field and the superclass bindings.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class HealthAssesQuesActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthAssesQuesActivity target;

  private View view2131297349;

  @UiThread
  public HealthAssesQuesActivity_ViewBinding(HealthAssesQuesActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAssesQuesActivity_ViewBinding(HealthAssesQuesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id, so a missing view fails at bind time rather than later.
    target.rcvAccessResult = Utils.findRequiredViewAsType(source, R.id.rcv_access_result, "field 'rcvAccessResult'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    view2131297349 = view;
    // The debouncing listener ignores taps that follow a click too closely, so a quick double tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthAssesQuesActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAccessResult = null;

    view2131297349.setOnClickListener(null);
    view2131297349 = null;

    super.unbind();
  }
}
