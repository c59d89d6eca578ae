package com.ralvenex.medical.mvp.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BottomBar;
import com.ralvenex.medical.widget.WindowInsetsFrameLayout;

/**
 * Binds the tab container and bottom bar. A missing id or a wrong view type throws at bind time.
 */
public class DoctorMainActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private DoctorMainActivity target;

    public DoctorMainActivity_ViewBinding(DoctorMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoctorMainActivity_ViewBinding(DoctorMainActivity target, View source) {
        super(target, source);
        this.target = target;
        target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", WindowInsetsFrameLayout.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    }

    /**
     * A second call throws. Clearing both fields stops the activity from holding its views after
     * unbind.
     */
    public void unbind() {
        DoctorMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tabContainer = null;
            target.mBottomBar = null;
            super.unbind();
        }
    }
}
