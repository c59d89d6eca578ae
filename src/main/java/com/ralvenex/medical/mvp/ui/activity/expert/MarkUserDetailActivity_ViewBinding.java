/*
 * Fills MarkUserDetailActivity's three view fields from views found by id under a root view, which
 * is the window's decor view for the one-argument constructor. With no click handling, unbind only
 * clears those fields and the base binding, and a second call throws IllegalStateException.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class MarkUserDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private MarkUserDetailActivity target;

  @UiThread
  public MarkUserDetailActivity_ViewBinding(MarkUserDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkUserDetailActivity_ViewBinding(MarkUserDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type makes the constructor fail immediately rather than
    // leaving a null field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.kvReportCount = Utils.findRequiredViewAsType(source, R.id.kv_report_count, "field 'kvReportCount'", KeyValueView.class);
    target.rcvMarkReport = Utils.findRequiredViewAsType(source, R.id.rcv_mark_report, "field 'rcvMarkReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkUserDetailActivity target = this.target;
    // The target being null means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.kvReportCount = null;
    target.rcvMarkReport = null;

    super.unbind();
  }
}
