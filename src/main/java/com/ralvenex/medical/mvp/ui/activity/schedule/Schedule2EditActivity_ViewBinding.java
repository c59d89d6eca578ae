/*
 * Wires Schedule2EditActivity to its layout through five TextViews: the delete button and the four
 * time cells. Each one is looked up as a required view, cast into the activity's field and given a
 * debounced click listener that calls onViewClicked. A missing id or a wrong view type throws
 * while binding. unbind clears the fields, detaches the listeners and then releases the base
 * binding, and it may run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class Schedule2EditActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses its null state to detect a repeat call.
   */
  private Schedule2EditActivity target;

  /**
   * Separate references to the clicked views, so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvDelScheduleView;
  private View tvVisitPmView;
  private View tvVisitAmView;
  private View tvDiagnosisPmView;
  private View tvDiagnosisAmView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public Schedule2EditActivity_ViewBinding(Schedule2EditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Schedule2EditActivity_ViewBinding(final Schedule2EditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each cell: the cell is found, cast into the field, kept for unbind and then given
    // a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_del_schedule, "field 'tvDelSchedule' and method 'onViewClicked'");
    target.tvDelSchedule = Utils.castView(view, R.id.tv_del_schedule, "field 'tvDelSchedule'", TextView.class);
    tvDelScheduleView = view;
    // Debouncing drops a quick repeat tap, so a fast double tap does not flip a time cell twice
    // before the first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_pm, "field 'tvVisitPm' and method 'onViewClicked'");
    target.tvVisitPm = Utils.castView(view, R.id.tv_visit_pm, "field 'tvVisitPm'", TextView.class);
    tvVisitPmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit_am, "field 'tvVisitAm' and method 'onViewClicked'");
    target.tvVisitAm = Utils.castView(view, R.id.tv_visit_am, "field 'tvVisitAm'", TextView.class);
    tvVisitAmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diagnosis_pm, "field 'tvDiagnosisPm' and method 'onViewClicked'");
    target.tvDiagnosisPm = Utils.castView(view, R.id.tv_diagnosis_pm, "field 'tvDiagnosisPm'", TextView.class);
    tvDiagnosisPmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diagnosis_am, "field 'tvDiagnosisAm' and method 'onViewClicked'");
    target.tvDiagnosisAm = Utils.castView(view, R.id.tv_diagnosis_am, "field 'tvDiagnosisAm'", TextView.class);
    tvDiagnosisAmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Schedule2EditActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelSchedule = null;
    target.tvVisitPm = null;
    target.tvVisitAm = null;
    target.tvDiagnosisPm = null;
    target.tvDiagnosisAm = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    tvDelScheduleView.setOnClickListener(null);
    tvDelScheduleView = null;
    tvVisitPmView.setOnClickListener(null);
    tvVisitPmView = null;
    tvVisitAmView.setOnClickListener(null);
    tvVisitAmView = null;
    tvDiagnosisPmView.setOnClickListener(null);
    tvDiagnosisPmView = null;
    tvDiagnosisAmView.setOnClickListener(null);
    tvDiagnosisAmView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
