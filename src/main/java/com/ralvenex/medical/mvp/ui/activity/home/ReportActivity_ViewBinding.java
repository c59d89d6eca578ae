/*
 * Binds a ReportActivity's view fields and two click handlers to views found by id under a root
 * view, and removes those bindings on unbind. The one-argument constructor uses the window's decor
 * view as that root. The two-argument constructor assigns the tab layout, pager, menu, drawer,
 * label and radio views onto the activity. It then puts debounced listeners on the confirm and
 * reset views, and both listeners call target.onViewClicked. unbind may run only once: it clears
 * the target reference, nulls the activity fields, detaches both listeners and then lets the base
 * binding clean up.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.SlideTabLayout;

public class ReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private ReportActivity target;

    /**
     * These two views have no field on the activity, so they are kept here only so that unbind can
     * detach their listeners.
     */
    private View reportConfirmView;
    private View reportResetView;

    public ReportActivity_ViewBinding(ReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportActivity_ViewBinding(final ReportActivity target, View source) {
        // The base binding resolves its own views first, from the same root view.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given class. A layout that drops one of these ids therefore fails here at bind time,
        // not later at first use.
        target.stlDocType = Utils.findRequiredViewAsType(source, R.id.stl_doc_type, "field 'stlDocType'", SlideTabLayout.class);
        target.vpDoc = Utils.findRequiredViewAsType(source, R.id.vp_doc, "field 'vpDoc'", ViewPager.class);
        target.idRightMenu = Utils.findRequiredViewAsType(source, R.id.id_right_menu, "field 'idRightMenu'", LinearLayout.class);
        target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerLayout, "field 'idDrawerLayout'", DrawerLayout.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.rbReportPerson = Utils.findRequiredViewAsType(source, R.id.rb_report_person, "field 'rbReportPerson'", RadioButton.class);
        target.rbReportEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_report_enterprise, "field 'rbReportEnterprise'", RadioButton.class);
        target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);

        View view;
        // Confirm and reset both route to the same onViewClicked, which has to tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.atv_report_confirm, "method 'onViewClicked'");
        reportConfirmView = view;
        // The debouncing listener ignores further clicks until its posted reset has run on the
        // main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.atv_report_reset, "method 'onViewClicked'");
        reportResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportActivity target = this.target;
        // The target is copied to a local and the field is nulled, so a second unbind throws
        // instead of nulling an already released activity's fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlDocType = null;
        target.vpDoc = null;
        target.idRightMenu = null;
        target.idDrawerLayout = null;
        target.tvReport = null;
        target.rbReportPerson = null;
        target.rbReportEnterprise = null;
        target.rgReport = null;

        // Removing the listeners drops the anonymous classes' captured reference to the activity.
        reportConfirmView.setOnClickListener(null);
        reportConfirmView = null;
        reportResetView.setOnClickListener(null);
        reportResetView = null;

        // Base cleanup runs last, after this class has released its own fields.
        super.unbind();
    }
}
