/*
 * Connects FollowMarkActivity to its layout using Butter Knife. The constructor looks up each
 * required view under a root view and assigns it to the activity's fields. Clicks on the
 * recheck-time, add-project and confirm views are sent to onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.TagFlexWithEnableLayout;

public class FollowMarkActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private FollowMarkActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners, including the add
   * and confirm views, which have no field on the activity.
   */
  private View viewRecheckTime;

  private View viewAddProject;

  private View viewConfirmMark;

  @UiThread
  public FollowMarkActivity_ViewBinding(FollowMarkActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowMarkActivity_ViewBinding(final FollowMarkActivity target, View source) {
    // The base class binds its own views before this class binds the activity's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under the root or the view has the wrong
    // type.
    target.tagExamProject = Utils.findRequiredViewAsType(source, R.id.tag_exam_project, "field 'tagExamProject'", TagFlexWithEnableLayout.class);
    target.tagRecheckProject = Utils.findRequiredViewAsType(source, R.id.tag_recheck_project, "field 'tagRecheckProject'", TagFlexWithEnableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recheck_time, "field 'tvRecheckTime' and method 'onViewClicked'");
    target.tvRecheckTime = Utils.castView(view, R.id.tv_recheck_time, "field 'tvRecheckTime'", TextView.class);
    viewRecheckTime = view;
    // Butter Knife's debouncing listener drops a click that follows another one too closely, which
    // limits double submits from the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReportAdvice = Utils.findRequiredViewAsType(source, R.id.et_report_advice, "field 'etReportAdvice'", EditText.class);
    target.rcvSuggestAdvance = Utils.findRequiredViewAsType(source, R.id.rcv_suggest_advance, "field 'rcvSuggestAdvance'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_project, "method 'onViewClicked'");
    viewAddProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_mark, "method 'onViewClicked'");
    viewConfirmMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FollowMarkActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagExamProject = null;
    target.tagRecheckProject = null;
    target.tvRecheckTime = null;
    target.etReportAdvice = null;
    target.rcvSuggestAdvance = null;

    // Removing the listeners stops the views from calling back into an activity that is no longer
    // bound.
    viewRecheckTime.setOnClickListener(null);
    viewRecheckTime = null;
    viewAddProject.setOnClickListener(null);
    viewAddProject = null;
    viewConfirmMark.setOnClickListener(null);
    viewConfirmMark = null;

    super.unbind();
  }
}
