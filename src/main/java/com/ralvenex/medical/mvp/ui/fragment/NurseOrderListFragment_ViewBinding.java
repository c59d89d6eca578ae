/*
 * Butter Knife binding for NurseOrderListFragment. It binds the base views first, then requires
 * rcv_nurse_order_list as a RecyclerView and writes it into the fragment. unbind nulls that field
 * before the base bindings and throws if called again.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class NurseOrderListFragment_ViewBinding extends
    BaseSupportFragment_ViewBinding {
    private NurseOrderListFragment target;

    @UiThread
    public NurseOrderListFragment_ViewBinding(NurseOrderListFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup: a missing id or a view of the wrong type fails here.
        target.rcvNurseOrderList = Utils.findRequiredViewAsType(source, R.id.rcv_nurse_order_list, "field 'rcvNurseOrderList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NurseOrderListFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvNurseOrderList = null;

        super.unbind();
    }
}
