/*
 * Shows the fixed layout activity_piss_rule. initData is empty, so nothing is loaded and there is
 * no logic beyond the layout.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;

public class PissRuleActivity extends BaseSupportActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_piss_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
