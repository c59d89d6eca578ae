/*
 * Binds the withdraw-type screen's Alipay row into its activity's stvAlipay field and clears it
 * again on unbind. The base activity binding is built first and unbound last.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.SuperTextView;

public class WithDrawTypeActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private WithDrawTypeActivity target;

    public WithDrawTypeActivity_ViewBinding(WithDrawTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawTypeActivity_ViewBinding(WithDrawTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no stv_alipay view or it is not a SuperTextView, so a layout
        // change fails here rather than later.
        target.stvAlipay = Utils.findRequiredViewAsType(source, R.id.stv_alipay, "field 'stvAlipay'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        WithDrawTypeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stvAlipay = null;

        super.unbind();
    }
}
