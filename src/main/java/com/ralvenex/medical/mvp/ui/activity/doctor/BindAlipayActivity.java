/*
 * Lets the signed-in user enter an account for bindAlipay. The real-name field is prefilled from
 * the stored user and locked. A tap validates both fields, and a TipsDialog asks for confirmation;
 * only its confirm button sends the request. On success the activity returns RESULT_OK to its
 * caller and closes.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.text.TextUtils;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.UserUtils;

import me.common.widget.RxToast;
import me.common.widget.XEditText;

public class BindAlipayActivity extends BaseSupportActivity {

    XEditText etAlipayAccount;
    XEditText etRealName;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The real name comes from the stored profile and cannot be edited on this screen.
        etRealName.setEnabled(false);
        UserEntity info = UserUtils.getInstance().getUserInfo();
        etRealName.setText(info.fullName);
    }

    public void onViewClicked() {
        String alipayAccount = etAlipayAccount.getText().toString();
        String realName = etRealName.getText().toString();
        // An empty field is reported by showing that field's own hint text as the error, and the
        // method stops there.
        if (TextUtils.isEmpty(alipayAccount)) {
            RxToast.error(etAlipayAccount.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(realName)) {
            RxToast.error(etRealName.getHint().toString());
            return;
        }

        // The values captured here are the ones sent on confirm; edits made while the dialog is
        // open are not picked up.
        new TipsDialog.Builder(this)
                .setContent("将绑定到支付宝账号" + alipayAccount + "\n请确认账号无误")
                .setCancelBtn("返回修改")
                .setConfirmBtn("确定", v -> bindAlipay(alipayAccount, realName))
                .create()
                .show();


    }

    private void bindAlipay(String alipayAccount, String realName) {
        ApiUserService apiUserService = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class);


        // Schedulers and lifecycle come from RxUtils.applySchedulers(this), and failures go to the
        // activity's error handler, so only success is handled below.
        apiUserService.bindAlipay(alipayAccount, "1", null)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success("绑定成功");
                        // RESULT_OK tells the launching screen that the binding went through
                        // before this one closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
