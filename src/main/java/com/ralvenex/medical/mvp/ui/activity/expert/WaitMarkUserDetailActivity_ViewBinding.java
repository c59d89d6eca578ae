/*
 * Binds WaitMarkUserDetailActivity's views by id with ButterKnife utilities and detaches them
 * again in unbind. The wait-mark label is bound twice: as the tvWaitMark field, and as a click
 * source whose debounced listener calls onViewClicked. Its View is kept in this binding so unbind
 * can remove that listener.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class WaitMarkUserDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private WaitMarkUserDetailActivity target;

  private View tvWaitMarkView;

  public WaitMarkUserDetailActivity_ViewBinding(WaitMarkUserDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WaitMarkUserDetailActivity_ViewBinding(WaitMarkUserDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.kvReportCount = Utils.findRequiredViewAsType(source, R.id.kv_report_count, "field 'kvReportCount'", KeyValueView.class);
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // AppCompatTextView; the description string names the field in either message.
    view = Utils.findRequiredView(source, R.id.tv_wait_mark, "field 'tvWaitMark' and method 'onViewClicked'");
    target.tvWaitMark = Utils.castView(view, R.id.tv_wait_mark, "field 'tvWaitMark'", AppCompatTextView.class);
    tvWaitMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvMarkReport = Utils.findRequiredViewAsType(source, R.id.rcv_mark_report, "field 'rcvMarkReport'", RecyclerView.class);
    target.rcvMarkRecord = Utils.findRequiredViewAsType(source, R.id.rcv_mark_record, "field 'rcvMarkRecord'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WaitMarkUserDetailActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.kvReportCount = null;
    target.tvWaitMark = null;
    target.rcvMarkReport = null;
    target.rcvMarkRecord = null;

    // Removing the listener stops the view from calling back into the activity after unbinding.
    tvWaitMarkView.setOnClickListener(null);
    tvWaitMarkView = null;

    super.unbind();
  }
}
