/*
 * Fills MarkReportDetailActivity's view fields from views found by id under a root view and sends
 * clicks on the abnormal-report row to onViewClicked. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set when it runs. unbind
 * clears every field and the click listener and may run only once: a second call throws
 * IllegalStateException.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class MarkReportDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MarkReportDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View kvUnusualDocView;

  @UiThread
  public MarkReportDetailActivity_ViewBinding(MarkReportDetailActivity target) {
    // Falls back to the whole window, so every id below must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkReportDetailActivity_ViewBinding(final MarkReportDetailActivity target, View source) {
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
    // One lookup serves both the field and the click listener, and the message names both in case
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.kv_unusual_doc, "field 'kvUnusualDoc' and method 'onViewClicked'");
    target.kvUnusualDoc = Utils.castView(view, R.id.kv_unusual_doc, "field 'kvUnusualDoc'", KeyValueView.class);
    kvUnusualDocView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // open the full report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcvDocVal = Utils.findRequiredViewAsType(source, R.id.rcv_doc_val, "field 'rcvDocVal'", RecyclerView.class);
    target.bgaReport = Utils.findRequiredViewAsType(source, R.id.bga_report, "field 'bgaReport'", BGASortableNinePhotoLayout.class);
    target.containerReportData = Utils.findRequiredViewAsType(source, R.id.container_report_data, "field 'containerReportData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarkReportDetailActivity target = this.target;
    // Guards against unbinding twice, which would otherwise fail later on the nulled listener
    // view.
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
    target.bgaReport = null;
    target.containerReportData = null;

    // Removing the listener means the view no longer holds a reference to the activity through the
    // anonymous listener.
    kvUnusualDocView.setOnClickListener(null);
    kvUnusualDocView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
