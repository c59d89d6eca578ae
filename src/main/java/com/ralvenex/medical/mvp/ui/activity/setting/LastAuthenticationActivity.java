/*
 * Final certification screen. It reads a role number from the is_last_commit extra and sets the
 * title from it. Both the title bar's left action and the submit button open the main screen for
 * that role and then close this screen.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;

/**
 * 最后的认证
 */
public class LastAuthenticationActivity extends BaseSupportActivity {

    /**
     * 1, 2 or 3, defaulting to 1 when the extra is missing; it picks both the title and the main
     * screen opened on leaving.
     */
    private int roleType;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_last_authentication;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        roleType = getIntent().getIntExtra("is_last_commit", 1);
        String title = "";
        switch (roleType) {
            case 1:
                title = "医生认证";
                break;
            case 2:
                title = "护士认证";
                break;
            case 3:
                title = "专家认证";
                break;
        }
        // A role outside 1 to 3 leaves the title empty.
        getTitleView().setTitle(title);
    }

    @Override
    public void onLeftClick() {
        if(roleType==1){
            ArmsUtils.startActivity(DoctorMainActivity.class);
        }else if(roleType==2){
            ArmsUtils.startActivity(NurseMainActivity.class);
        }else if(roleType==3){
            ArmsUtils.startActivity(ExpertMainActivity.class);
        }
        finish();

    }

    /**
     * Bound to tv_submit_message and does the same as onLeftClick.
     */
    public void onClick() {
        if(roleType==1){
           ArmsUtils.startActivity(DoctorMainActivity.class);
        }else if(roleType==2){
           ArmsUtils.startActivity(NurseMainActivity.class);
        }else if(roleType==3){
            ArmsUtils.startActivity(ExpertMainActivity.class);
        }
        finish();
    }

}
