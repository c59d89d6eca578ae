/*
 * Fills MarkTraditionalReportDetailActivity's view fields from views found by id under a root view
 * and routes clicks on the abnormal-report row to onViewClicked. The one-argument constructor uses
 * the window's decor view as root. unbind reverses all of this exactly once and throws
 * IllegalStateException if called again.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class MarkTraditionalReportDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MarkTraditionalReportDetailActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View kvUnusualDocView;

  @UiThread
  public MarkTraditionalReportDetailActivity_ViewBinding(MarkTraditionalReportDetailActivity target) {
    // Uses the decor view, so the layout must be set and must contain every id looked up below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkTraditionalReportDetailActivity_ViewBinding(final MarkTraditionalReportDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvExamProject = Utils.findRequiredViewAsType(source, R.id.kv_exam_project, "field 'kvExamProject'", KeyValueView.class);
    target.kvDocNo = Utils.findRequiredViewAsType(source, R.id.kv_doc_no, "field 'kvDocNo'", KeyValueView.class);
    target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
    // One lookup serves both the field and the click handler, and the message names both if the
    // view is absent.
    view = Utils.findRequiredView(source, R.id.kv_unusual_doc, "field 'kvUnusualDoc' and method 'onViewClicked'");
    target.kvUnusualDoc = Utils.castView(view, R.id.kv_unusual_doc, "field 'kvUnusualDoc'", KeyValueView.class);
    kvUnusualDocView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so the report screen
    // is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcvDocVal = Utils.findRequiredViewAsType(source, R.id.rcv_doc_val, "field 'rcvDocVal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkTraditionalReportDetailActivity target = this.target;
    // A second unbind stops here instead of failing on the already nulled listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvExamNum = null;
    target.tvCompany = null;
    target.kvExamProject = null;
    target.kvDocNo = null;
    target.kvCreatedTime = null;
    target.kvUnusualDoc = null;
    target.rcvDocVal = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    kvUnusualDocView.setOnClickListener(null);
    kvUnusualDocView = null;

    super.unbind();
  }
}
