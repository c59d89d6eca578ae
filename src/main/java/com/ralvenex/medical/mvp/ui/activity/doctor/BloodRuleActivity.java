/*
 * Screen showing only the activity_blood_rule layout; initData is empty, so nothing is loaded or
 * bound in code.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;

public class BloodRuleActivity extends BaseSupportActivity {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_blood_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
