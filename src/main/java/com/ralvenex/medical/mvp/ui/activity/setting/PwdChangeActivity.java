/*
 * Settings screen that offers two ways to change the password. Tapping the code-change or
 * password-change view opens the matching activity.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;

public class PwdChangeActivity extends BaseSupportActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pwd_change;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Each handled id opens one activity. Any other view id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code_change:
                ArmsUtils.startActivity(PwdChangeByCodeActivity.class);
                break;
            case R.id.tv_pwd_change:
                ArmsUtils.startActivity(PwdNewResetActivity.class);
                break;
        }
    }
}
