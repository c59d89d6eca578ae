/*
 * Withdraws balance to the Alipay account passed in the intent extra "entity". requestData fetches
 * the balance into canWithDrawAmount, which caps what the amount field may hold. Every edit and
 * every balance refresh run checkInput, which lowers a too-large entry to the balance. Confirm
 * validates the balance and the amount, posts the withdrawal, and on success moves to
 * WithDrawSuccessActivity. The title bar's right action leads to UnBindAlipayActivity after a
 * confirmation dialog.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;

import me.common.utils.StringUtils;
import me.common.widget.DecimalInputFilter;
import me.common.widget.RxToast;
import me.common.widget.SimpleOnTextChangeListener;
import me.common.widget.XEditText;

public class WithDrawActivity2 extends BaseSupportActivity {
    TextView tvWithdrawAccount;
    XEditText etMoney;
    TextView tvWithdrawAll;
    TextView tvWithdrawEnable;
    TextView tvConfirm;

    /**
     * Stays 0 until the balance arrives, so confirm is refused until then.
     */
    private double canWithDrawAmount;
    private String account;

    @Override
    public void initData(Bundle savedInstanceState) {
        // WithDrawTypeActivity sets this to the bound account, and it is also sent with the
        // withdrawal request.
        account = getIntent().getStringExtra("entity");
        tvWithdrawAccount.setText(account);
        etMoney.setFilters(new InputFilter[]{new DecimalInputFilter()});
        etMoney.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                checkInput(value);
            }
        });
    }

    /**
     * Clamps the field to the balance. With a balance of 120.5, typing 200 resets the text to
     * "120.5" and moves the cursor to the end. That setText calls afterTextChanged again, but the
     * new value equals the cap, so nothing more happens. Empty text is left alone.
     */
    private void checkInput(String val){
        if(!TextUtils.isEmpty(val)){
            double inputVal = Double.valueOf(val);
            if(inputVal > canWithDrawAmount){
                etMoney.setText(String.valueOf(canWithDrawAmount));
                etMoney.setSelection(etMoney.length());
            }
        }
    }

    @Override
    protected void requestData() {
        DataManager.get().refreshUserInfo(entity -> {
            refreshBalance(entity.balance);
        });
    }

    private void refreshBalance(double balance){
        // The cap is stored before checkInput runs, so text entered before the balance loaded is
        // clamped against the new value.
        canWithDrawAmount = balance;
        tvWithdrawEnable.setText(String.format("可提现余额%s",StringUtils.getRmbText(balance)));
        checkInput(etMoney.getText().toString());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // This check comes first, so a zero or not-yet-loaded balance gets its own
                // message.
                if (canWithDrawAmount <= 0) {
                    RxToast.error("可提现余额不足");
                    return;
                }
                String money = etMoney.getText().toString();
                // Rejects empty text and any value that parses to zero or less, such as "0.00".
                if(TextUtils.isEmpty(money) || Double.valueOf(money) <= 0){
                    RxToast.error("请输入提现金额");
                    return;
                }
                // The amount is sent as the typed string, not as the parsed number.
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiUserService.class)
                        .withDrawBalance(money,account)
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                            @Override
                            public void onSuccess(Object data) {
                                ArmsUtils.startActivity(WithDrawSuccessActivity.class);
                                WithDrawActivity2.this.finish();
                            }
                        });
                break;
            case R.id.tv_withdraw_all:
                // Fills in the full balance as String.valueOf prints it, so 100.0 becomes "100.0".
                // The text watcher then runs checkInput, which leaves the text unchanged.
                etMoney.setText(String.valueOf(canWithDrawAmount));
                break;
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_withdraw;
    }

    @Override
    public void onRightClick(View v) {
        new TipsDialog.Builder(this)
                .setContent("确定解绑支付宝？\n解绑后需要重新绑定才能进行提现")
                .setCancelBtn("取消")
                .setConfirmBtn("确定",view -> {
                    ArmsUtils.startActivity(UnBindAlipayActivity.class);
                }).create().show();
    }
}
