/*
 * Butter Knife binding for NurseIncomeDetailFragment. The constructor binds the base views first,
 * then looks up rcv_nurse_income_detail as a RecyclerView and writes it into the fragment. unbind
 * clears that field and then the base bindings, and it can run only once per binding.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class NurseIncomeDetailFragment_ViewBinding extends
    BaseSupportFragment_ViewBinding {
    private NurseIncomeDetailFragment target;

    @UiThread
    public NurseIncomeDetailFragment_ViewBinding(NurseIncomeDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup, so a layout without this id, or with a view of another type, fails at
        // bind time.
        target.rcvNurseIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rcv_nurse_income_detail, "field 'rcvNurseIncomeDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NurseIncomeDetailFragment target = this.target;
        // A second unbind throws, because the target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvNurseIncomeDetail = null;

        super.unbind();
    }
}
