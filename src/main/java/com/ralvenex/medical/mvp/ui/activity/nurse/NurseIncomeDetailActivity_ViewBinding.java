/*
 * Binds NurseIncomeDetailActivity's tab layout and pager fields to views found under a root view,
 * by default the window's decor view. There are no click handlers, so unbind only nulls the two
 * fields and then calls the base cleanup.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.SlideTabLayout;

public class NurseIncomeDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private NurseIncomeDetailActivity target;

    public NurseIncomeDetailActivity_ViewBinding(NurseIncomeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NurseIncomeDetailActivity_ViewBinding(NurseIncomeDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if either id is missing from the layout or the view has a different
        // type.
        target.stlNurseIncomeDetail = Utils.findRequiredViewAsType(source, R.id.stl_nurse_income_detail, "field 'stlNurseIncomeDetail'", SlideTabLayout.class);
        target.vpNurseIncomeDetail = Utils.findRequiredViewAsType(source, R.id.vp_nurse_income_detail, "field 'vpNurseIncomeDetail'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NurseIncomeDetailActivity target = this.target;
        // Nulling target on the first call makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlNurseIncomeDetail = null;
        target.vpNurseIncomeDetail = null;

        super.unbind();
    }
}
