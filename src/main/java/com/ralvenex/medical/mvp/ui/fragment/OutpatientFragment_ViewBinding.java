/*
 * Butter Knife binding for OutpatientFragment. The constructor binds the base views, then requires
 * rcv_outpatient as a RecyclerView and writes it into the fragment. unbind nulls that field before
 * the base bindings and rejects a second call.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class OutpatientFragment_ViewBinding extends
    BaseSupportFragment_ViewBinding {
    private OutpatientFragment target;

    @UiThread
    public OutpatientFragment_ViewBinding(OutpatientFragment target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup, so a layout lacking this id or type fails at bind time.
        target.rcvOutpatient = Utils.findRequiredViewAsType(source, R.id.rcv_outpatient, "field 'rcvOutpatient'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OutpatientFragment target = this.target;
        // The target is set to null on the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvOutpatient = null;

        super.unbind();
    }
}
