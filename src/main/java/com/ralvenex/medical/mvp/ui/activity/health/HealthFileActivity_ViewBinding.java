/*
 * Binds HealthFileActivity's two MultiTextView fields and its KeyValueView by id, then makes six
 * views clickable. Each clickable view gets a DebouncingOnClickListener that forwards the clicked
 * view to onViewClicked, so every tap passes the login check and is dispatched by view id. The six
 * clickable views are kept only so unbind can remove their listeners. unbind clears the activity's
 * fields, detaches all six listeners and then lets the base binding clean up.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.MultiTextView;

public class HealthFileActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthFileActivity target;

  private View containerMedicalRecordView;

  private View containerHospitalRecordView;

  private View tvMedicationListView;

  private View tvTestReportView;

  private View tvInspectionReportView;

  private View tvDisclaimerStateView;

  public HealthFileActivity_ViewBinding(HealthFileActivity target) {
    // Searches from the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HealthFileActivity_ViewBinding(HealthFileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // kvHospitalMost is looked up under mtv_hospital_most.
    target.mtvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.mtv_medical_record, "field 'mtvMedicalRecord'", MultiTextView.class);
    target.mtvHospitalizationRecord = Utils.findRequiredViewAsType(source, R.id.mtv_hospitalization_record, "field 'mtvHospitalizationRecord'", MultiTextView.class);
    target.kvHospitalMost = Utils.findRequiredViewAsType(source, R.id.mtv_hospital_most, "field 'kvHospitalMost'", KeyValueView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.container_medical_record, "method 'onViewClicked'");
    containerMedicalRecordView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the main thread runs
    // the reset it posts after the first click, so a quick double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_hospital_record, "method 'onViewClicked'");
    containerHospitalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_medication_list, "method 'onViewClicked'");
    tvMedicationListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_report, "method 'onViewClicked'");
    tvTestReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inspection_report, "method 'onViewClicked'");
    tvInspectionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disclaimer_state, "method 'onViewClicked'");
    tvDisclaimerStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthFileActivity target = this.target;
    // Unbinding twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvMedicalRecord = null;
    target.mtvHospitalizationRecord = null;
    target.kvHospitalMost = null;

    // Each listener captures the activity, so removing them stops the views from holding it
    // through their click callbacks.
    containerMedicalRecordView.setOnClickListener(null);
    containerMedicalRecordView = null;
    containerHospitalRecordView.setOnClickListener(null);
    containerHospitalRecordView = null;
    tvMedicationListView.setOnClickListener(null);
    tvMedicationListView = null;
    tvTestReportView.setOnClickListener(null);
    tvTestReportView = null;
    tvInspectionReportView.setOnClickListener(null);
    tvInspectionReportView = null;
    tvDisclaimerStateView.setOnClickListener(null);
    tvDisclaimerStateView = null;

    // The base binding is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
