/*
 * Wires the first marking screen's layout into its activity. Three input views are assigned
 * directly, while the suggestion, refer and next-step views are assigned and also routed to
 * onViewClicked, which tells them apart by id. Each clickable view is kept in its own field so
 * unbind can detach its listener. The base binding is built first and unbound last.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.TagFlexWithEnableLayout;

public class AdvanceMarkFirstActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private AdvanceMarkFirstActivity target;

  private View view7f0904f1;

  private View view7f0904f2;

  private View view7f0904af;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * layout.
   */
  public AdvanceMarkFirstActivity_ViewBinding(AdvanceMarkFirstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceMarkFirstActivity_ViewBinding(AdvanceMarkFirstActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSickness = Utils.findRequiredViewAsType(source, R.id.et_sickness, "field 'etSickness'", EditText.class);
    target.tagExamProject = Utils.findRequiredViewAsType(source, R.id.tag_exam_project, "field 'tagExamProject'", TagFlexWithEnableLayout.class);
    target.etReportAdvice = Utils.findRequiredViewAsType(source, R.id.et_report_advice, "field 'etReportAdvice'", EditText.class);
    // Each clickable view is found once, cast to its field type, stored for unbind and then given
    // a listener. findRequiredView throws if the id is missing from the layout.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_suggestion_project, "field 'tvSuggestionProject' and method 'onViewClicked'");
    target.tvSuggestionProject = Utils.castView(view, R.id.tv_suggestion_project, "field 'tvSuggestionProject'", TextView.class);
    view7f0904f1 = view;
    // The debouncing listener drops clicks that arrive before a previous click has been handled on
    // the main thread, so a fast double tap does not open two dialogs or two next pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion_refer, "field 'tvSuggestionRefer' and method 'onViewClicked'");
    target.tvSuggestionRefer = Utils.castView(view, R.id.tv_suggestion_refer, "field 'tvSuggestionRefer'", TextView.class);
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view7f0904af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceMarkFirstActivity target = this.target;
    // A second unbind throws; clearing target first is what marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSickness = null;
    target.tagExamProject = null;
    target.etReportAdvice = null;
    target.tvSuggestionProject = null;
    target.tvSuggestionRefer = null;
    target.tvNextStep = null;

    // Removing the listeners stops the views holding the anonymous listeners, which capture the
    // activity.
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f0904af.setOnClickListener(null);
    view7f0904af = null;

    super.unbind();
  }
}
