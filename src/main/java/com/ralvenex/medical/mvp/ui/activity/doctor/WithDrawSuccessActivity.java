/*
 * Confirmation screen shown after a withdrawal succeeds. It shows its layout, and its single
 * action closes it.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;

public class WithDrawSuccessActivity extends BaseSupportActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Called by the binding for the tv_action view. Finishing returns to the screen underneath.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_withdraw_success;
    }
}
