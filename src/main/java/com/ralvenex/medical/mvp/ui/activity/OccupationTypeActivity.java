/*
 * Shows three radio buttons in one RadioGroup and restyles them whenever the checked one changes.
 * On the next button it opens the identity authentication screen with 1, 2 or 3 for
 * btnOccupationDoctor, btnOccupationNurse or btnOccupationExpert, then closes itself. initData
 * installs the group listener, which only changes looks; onViewClicked reads the buttons' checked
 * state directly. The @BindView fields are filled by OccupationTypeActivity_ViewBinding and are
 * usable only between binding and unbind.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.utils.RouterUtils;

/**
 * 选择职业界面
 */
public class OccupationTypeActivity extends BaseSupportActivity {
    @BindView(R.id.btn_occupation_doctor)
    RadioButton btnOccupationDoctor;
    @BindView(R.id.btn_occupation_nurse)
    RadioButton btnOccupationNurse;
    @BindView(R.id.btn_occupation_expert)
    RadioButton btnOccupationExpert;
    @BindView(R.id.rg_occupation)
    RadioGroup rgOccupation;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_occupation_type;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        rgOccupation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // checkedId is compared against each button's id. The ids differ, so at most one
            // branch runs. For -1, which RadioGroup passes when the check is cleared, none runs
            // and the previous styling stays.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The selected look is bg_btn_yellow with white text, and the other two get
                // bg_btn_yellow_disable with tab_select text. Each branch sets all three buttons,
                // so no earlier highlight is left behind.
                if (btnOccupationDoctor.getId() == checkedId) {
                    btnOccupationDoctor.setBackgroundResource(R.drawable.bg_btn_yellow);
                    btnOccupationNurse.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                    btnOccupationDoctor.setTextColor(getResources().getColor(R.color.white));
                    btnOccupationNurse.setTextColor(getResources().getColor(R.color.tab_select));
                    btnOccupationExpert.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                    btnOccupationExpert.setTextColor(getResources().getColor(R.color.tab_select));
                }

                if (btnOccupationNurse.getId() == checkedId) {
                    btnOccupationNurse.setBackgroundResource(R.drawable.bg_btn_yellow);
                    btnOccupationDoctor.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                    btnOccupationNurse.setTextColor(getResources().getColor(R.color.white));
                    btnOccupationDoctor.setTextColor(getResources().getColor(R.color.tab_select));
                    btnOccupationExpert.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                    btnOccupationExpert.setTextColor(getResources().getColor(R.color.tab_select));
                }

                if (btnOccupationExpert.getId() == checkedId) {
                    btnOccupationNurse.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                    btnOccupationDoctor.setBackgroundResource(R.drawable.bg_btn_yellow_disable);
                    btnOccupationNurse.setTextColor(getResources().getColor(R.color.tab_select));
                    btnOccupationDoctor.setTextColor(getResources().getColor(R.color.tab_select));
                    btnOccupationExpert.setBackgroundResource(R.drawable.bg_btn_yellow);
                    btnOccupationExpert.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    /**
     * For example, with btnOccupationNurse checked, startIdentityAuthenticationActivity(2) is
     * called and the screen finishes. With nothing checked, no screen is started but finish()
     * still runs.
     */
    @OnClick(R.id.tv_occupation_go_next)
    public void onViewClicked(View view) {
        // The binding attaches this handler only to tv_occupation_go_next; the check keeps the
        // branch tied to that button if more ids are routed here.
        if (view.getId() == R.id.tv_occupation_go_next) {
            if (btnOccupationDoctor.isChecked()) {
                RouterUtils.startIdentityAuthenticationActivity(1);
            } else if (btnOccupationNurse.isChecked()) {
                RouterUtils.startIdentityAuthenticationActivity(2);
            } else if (btnOccupationExpert.isChecked()) {
                RouterUtils.startIdentityAuthenticationActivity(3);
            }
            finish();
        }
    }
}
