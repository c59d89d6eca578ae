/*
 * Binds the views of IMDocDetailActivity's layout into the activity's fields, sends clicks on five
 * views to its onViewClicked, and undoes both on unbind. The constructor looks up each view by id
 * under the source view and stores it on the target. For each clickable view it also attaches a
 * DebouncingOnClickListener and keeps the view in a private field, which unbind later uses to
 * detach the listener. Construction must come before unbind. Unbind may run only once, because it
 * clears target and throws when target is already null. The BaseSupportActivity_ViewBinding step
 * runs first during construction and last during teardown.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.ExpandLayout;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class IMDocDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, so unbind uses it to detect a second call.
   */
  private IMDocDetailActivity target;

  /**
   * Kept so unbind can remove the click listener. The next four View fields serve the same purpose
   * for their own ids.
   */
  private View advanceSuggestionClickView;

  private View docAnalysisView;

  private View docSuggestionView;

  private View inspectionAdvanceView;

  private View familyDoctorView;

  @UiThread
  public IMDocDetailActivity_ViewBinding(IMDocDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMDocDetailActivity_ViewBinding(final IMDocDetailActivity target, View source) {
    // The base-class bindings are set up before this class's own lookups.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is absent or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvExamProject = Utils.findRequiredViewAsType(source, R.id.kv_exam_project, "field 'kvExamProject'", KeyValueView.class);
    target.kvDocNo = Utils.findRequiredViewAsType(source, R.id.kv_doc_no, "field 'kvDocNo'", KeyValueView.class);
    target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
    target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
    target.expandDocAnalysis = Utils.findRequiredViewAsType(source, R.id.expand_doc_analysis, "field 'expandDocAnalysis'", ExpandLayout.class);
    target.tvSuggestionContent = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_content, "field 'tvSuggestionContent'", TextView.class);
    target.expandDocSuggestion = Utils.findRequiredViewAsType(source, R.id.expand_doc_suggestion, "field 'expandDocSuggestion'", ExpandLayout.class);
    target.tvAdvanceContent = Utils.findRequiredViewAsType(source, R.id.tv_advance_content, "field 'tvAdvanceContent'", TextView.class);
    // This id is both a field and a click target, so the view is fetched untyped once, cast for
    // the field, and the same instance is kept for listener removal.
    View view = Utils.findRequiredView(source, R.id.tv_advance_suggestion, "field 'tvAdvanceSuggestion' and method 'onViewClicked'");
    target.tvAdvanceSuggestion = Utils.castView(view, R.id.tv_advance_suggestion, "field 'tvAdvanceSuggestion'", TextView.class);
    advanceSuggestionClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being handled, so rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandAdvanceSuggestion = Utils.findRequiredViewAsType(source, R.id.expand_advance_suggestion, "field 'expandAdvanceSuggestion'", ExpandLayout.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", RecyclerView.class);
    target.bgaReport = Utils.findRequiredViewAsType(source, R.id.bga_report, "field 'bgaReport'", BGASortableNinePhotoLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // The next four ids are click targets only, and no activity field receives them. All five
    // click views share onViewClicked, which must tell them apart by the id of the view it is
    // passed.
    view = Utils.findRequiredView(source, R.id.tv_doc_analysis, "method 'onViewClicked'");
    docAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doc_suggestion, "method 'onViewClicked'");
    docSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inspection_advance, "method 'onViewClicked'");
    inspectionAdvanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_doctor, "method 'onViewClicked'");
    familyDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMDocDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so the activity must
    // not use these fields after unbind.
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvExamNum = null;
    target.tvCompany = null;
    target.kvExamProject = null;
    target.kvDocNo = null;
    target.kvCreatedTime = null;
    target.tvAnalysisContent = null;
    target.expandDocAnalysis = null;
    target.tvSuggestionContent = null;
    target.expandDocSuggestion = null;
    target.tvAdvanceContent = null;
    target.tvAdvanceSuggestion = null;
    target.expandAdvanceSuggestion = null;
    target.rcvResult = null;
    target.bgaReport = null;
    target.tvTips = null;

    // Listeners are removed through the saved views because the activity's one matching field is
    // already null, and the other four click views never had a field.
    advanceSuggestionClickView.setOnClickListener(null);
    advanceSuggestionClickView = null;
    docAnalysisView.setOnClickListener(null);
    docAnalysisView = null;
    docSuggestionView.setOnClickListener(null);
    docSuggestionView = null;
    inspectionAdvanceView.setOnClickListener(null);
    inspectionAdvanceView = null;
    familyDoctorView.setOnClickListener(null);
    familyDoctorView = null;

    // Base teardown runs last, the reverse of construction order.
    super.unbind();
  }
}
