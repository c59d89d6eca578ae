/*
 * Shows a nurse's wallet summary and links to two follow-up screens. initData asks DataManager for
 * the wallet info, and its callback writes the finished order count, total income and balance into
 * three MultiTextViews. The balance is paired with the text from StringUtils.getRmbText().
 * onViewClicked opens the income detail screen or the withdrawal type screen, depending on which
 * label was tapped.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.ui.activity.doctor.WithDrawTypeActivity;
import com.ralvenex.medical.widget.MultiTextView;

import me.common.utils.StringUtils;

public class NurseBalanceActivity extends BaseSupportActivity {
    MultiTextView myvOrder;
    MultiTextView myvEarning;
    MultiTextView mtvBalance;
    TextView tvBalanceDetail;
    TextView tvWithdrawDeposit;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The views are filled only inside the callback. Each value is shown as String.valueOf
        // renders it, with no extra formatting.
        DataManager.get().getWalletInfo(entity -> {
            myvOrder.setKeyText(String.valueOf(entity.finishOrder));
            myvEarning.setKeyText(String.valueOf(entity.totalIncome));
            mtvBalance.setKeyValueData(StringUtils.getRmbText(),String.valueOf(entity.balance));
        });
    }
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_start_nurse_balance;
    }


    /**
     * Any id other than the two labels falls through the switch with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_balance_detail:
                ArmsUtils.startActivity(NurseIncomeDetailActivity.class);
                break;
            case R.id.tv_withdraw_deposit:
                ArmsUtils.startActivity(WithDrawTypeActivity.class);
                break;
        }
    }
}
