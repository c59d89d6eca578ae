/*
 * Butter Knife binding that fills the two optional views of BaseSupportFragment from a root view
 * and clears them again on unbind.
 */
package com.ralvenex.medical.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.widget.CommonTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * BaseSupportFragment_ViewBinding
 */
public class BaseSupportFragment_ViewBinding implements Unbinder {
    private BaseSupportFragment target;

    public BaseSupportFragment_ViewBinding(BaseSupportFragment target, View source) {
        this.target = target;

        // Optional lookups return null instead of throwing when the layout lacks the id, which is
        // why both fields are nullable.
        target.mTitleView = Utils.findOptionalViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
        target.ptrLayout = Utils.findOptionalViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        BaseSupportFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleView = null;
        target.ptrLayout = null;
    }
}
