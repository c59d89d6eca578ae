/*
 * Shows the user's balance and opens the withdrawal and income-detail screens. requestData asks
 * DataManager to refresh the user info and writes the returned balance into tvBalance. The pull
 * button and the base activity's right-side action each start another activity.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseIncomeDetailActivity;
import com.ralvenex.medical.widget.SuperTextView;

public class DoctorBalanceActivity extends BaseSupportActivity {

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.stv_alipay)
    SuperTextView stvAlipay;

    @BindView(R.id.stv_wechat)
    SuperTextView stvWechat;

    @BindView(R.id.stv_bank_card)
    SuperTextView stvBankCard;

    @BindView(R.id.tv_recharge)
    TextView tvRecharge;

    @BindView(R.id.tv_pull)
    TextView tvPull;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_balance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void requestData() {
        // The callback receives the refreshed user entity. The balance is shown exactly as
        // String.valueOf renders it, with no currency formatting.
        DataManager.get().refreshUserInfo(userEntity -> tvBalance.setText(String.valueOf(userEntity.balance)));
    }

    @OnClick({R.id.tv_pull, R.id.tv_usual_problem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_pull opens the withdrawal-type choice screen.
            case R.id.tv_pull:
                ArmsUtils.startActivity(WithDrawTypeActivity.class);
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        // The right-side action opens the income detail activity from the nurse package.
        ArmsUtils.startActivity(NurseIncomeDetailActivity.class);
    }
}
