/*
 * Withdrawal screen with an amount field and a confirm button. Confirm either raises a tips dialog
 * or opens a bottom sheet for entering the payment password. Clicks reach onViewClicked through
 * WithDrawActivity_ViewBinding, which also injects the view fields. The password dialog is kept in
 * a field so that the back key can close it before the screen itself is left.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.InputCodeView;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.SuperTextView;

import java.util.Random;

import me.common.utils.StringUtils;
import me.common.widget.DecimalInputFilter;
import me.common.widget.RxToast;
import me.common.widget.XEditText;

public class WithDrawActivity extends BaseSupportActivity {
    SuperTextView stvWithDrawType;
    XEditText etMoney;
    TextView tvWithdrawAll;
    TextView tvConfirm;

    private BaseDialog mTypeDialog;

    Random random = new Random();
    private BaseDialog pwdDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // setFilters replaces any filters already on the field, so DecimalInputFilter is the only
        // one applied.
        etMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (random.nextBoolean()) {
                    new TipsDialog.Builder(this)
                            .setContent("您连续5次输入错误，建议您找回密码")
                            .setCancelBtn("取消",view1 -> {
                                finish();
                            })
                            .setConfirmBtn("确定",view1 -> {
                                // Goes to the success screen and finishes this one, so going back
                                // does not return here.
                                ArmsUtils.startActivity(WithDrawSuccessActivity.class);
                                finish();
                            }).create().show();

                } else {
                    showInputPwdDialog();
                }
                break;
            case R.id.stv_withdraw_type:
                showWithDrawTypeDialog();
                break;
        }
    }

    /**
     * Builds a new dialog on every call and overwrites the field, so the back handler only sees
     * the newest one.
     */
    private void showInputPwdDialog(){
        pwdDialog = new BaseDialog.Builder(this)
                .setContentRes(R.layout.dialog_withdraw_input_pwd)
                .setOutSideCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .setAnimationGravity(Gravity.BOTTOM)
                .create();
        // Outside taps are disabled, so this close icon and the back key are the ways to dismiss
        // the dialog.
        pwdDialog.getView(R.id.iv_close)
                .setOnClickListener(view -> {
                    pwdDialog.dismiss();
                });
        InputCodeView icvPwd = (InputCodeView) pwdDialog.getView(R.id.icv_pwd);
        MultiTextView mtv = (MultiTextView) pwdDialog.getView(R.id.mtv_withdraw_money);
        // Shows the amount exactly as typed, after the RMB symbol text.
        mtv.setValueUnitText(StringUtils.getRmbText(),etMoney.getText().toString());
        icvPwd.setOnCompleteListener(RxToast::success);
        pwdDialog.show();
    }


    @Override
    public void onBackPressedSupport() {
        // Back first closes an open password dialog and consumes the event. The activity handles
        // back only when no dialog is showing.
        if(pwdDialog != null && pwdDialog.isShowing()){
            pwdDialog.dismiss();
            return;
        }
        super.onBackPressedSupport();
    }

    private void showWithDrawTypeDialog() {
    }

    private void refreshWithDrawType(int index) {

    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doctor_withdraw;
    }
}
