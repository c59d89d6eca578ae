/*
 * Butter Knife binding that finds the report RecyclerView in the activity's decor view and assigns
 * it to rcvMarkReport. unbind nulls that field and clears the parent bindings.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class HealthPlanReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private HealthPlanReportActivity target;

    @UiThread
    public HealthPlanReportActivity_ViewBinding(HealthPlanReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthPlanReportActivity_ViewBinding(HealthPlanReportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rcvMarkReport = Utils.findRequiredViewAsType(source, R.id.rcv_mark_report, "field 'rcvMarkReport'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HealthPlanReportActivity target = this.target;
        // A second unbind throws, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvMarkReport = null;

        super.unbind();
    }
}
