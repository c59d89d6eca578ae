/*
 * Takes the string extra "entity" from the intent and loads an OutpatientFragment built from it as
 * the root fragment in container_outpatient; an absent extra is passed on as null.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.os.Bundle;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.fragment.OutpatientFragment;

/**
 * @desc 门诊就诊
 */
public class OutpatientActivity extends BaseSupportActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        String params = getIntent().getStringExtra("entity");
        loadRootFragment(R.id.container_outpatient, OutpatientFragment.newInstance(params));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_outpatient;
    }
}
