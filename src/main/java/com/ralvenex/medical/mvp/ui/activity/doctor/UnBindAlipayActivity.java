/*
 * Unbinds the user's Alipay account after an SMS code check. On start it shows which account the
 * code concerns and requests a code, and the code view starts its countdown only once the server
 * accepts that request. Confirm sends the entered code with the account. On success it closes both
 * this screen and the WithDrawActivity2 instance that opened it.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.widget.VerifyTextView;

import me.common.widget.RxToast;

public class UnBindAlipayActivity extends BaseSupportActivity {
    TextView tvMsgPhone;
    EditText etVerifyCode;
    /**
     * Doubles as the resend button, and its countdown is started only from the success callback.
     */
    VerifyTextView tvVerifyGet;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvMsgPhone.setText(String.format("短信验证码已发送至%s",getUserInfo().alipayAccount));
        getVerifyCode();
    }


    /**
     * Asks the server to send a code to the stored cellphone number. Failures go to the handler
     * from getErrorHandler, and then the countdown is not started.
     */
    private void getVerifyCode(){
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiUserService.class)
                .getVerifyCode(getUserInfo().cellphoneNo)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        tvVerifyGet.startDownTimer();
                    }
                });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_unbind:
                // An empty code is rejected here, using the field's hint as the toast text, so no
                // request is sent.
                String verifyCode = etVerifyCode.getText().toString();
                if(TextUtils.isEmpty(verifyCode)){
                    RxToast.error(etVerifyCode.getHint().toString());
                    return;
                }
                unbindAlipay(verifyCode);
                break;
            case R.id.tv_verify_get:
                getVerifyCode();
                break;
        }
    }

    /**
     * Calls the bind endpoint with the fixed argument "2", the current account and the code.
     */
    private void unbindAlipay(String verifyCode){
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiUserService.class)
                .bindAlipay(getUserInfo().alipayAccount,"2",verifyCode)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success("解绑成功");
                        // Closes the withdrawal screen as well, because it was opened with the
                        // account that is now unbound.
                        AppManager.getAppManager().killActivity(WithDrawActivity2.class);
                        UnBindAlipayActivity.this.finish();
                    }
                });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_unbind_alipay;
    }
}
