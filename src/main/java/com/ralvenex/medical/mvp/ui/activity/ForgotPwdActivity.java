/*
 * First step of password recovery. The user enters a phone number and asks for an SMS code, then
 * confirm opens the reset screen with the number and code. Every click goes to onViewClicked; the
 * top view goes back. The code request runs on an IO thread and answers on the main thread. It is
 * bound to the activity's lifecycle, so it ends when the activity is destroyed.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.ralvenex.medical.widget.VerifyTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.common.widget.RxToast;
import me.common.widget.XEditText;

/**
 * 忘记密码。
 */
public class ForgotPwdActivity extends BaseSupportActivity {

    XEditText etPhone;
    EditText etVerifyCode;
    VerifyTextView tvVerifyGet;
    TextView tvConfirm;
    ProfileSpanView tvProfile;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_forgot_pwd;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the confirm button selected from the start.
        tvConfirm.setSelected(true);
    }

    public void onViewClicked(View view) {
        String phoneNumber = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.fit_window_view:
                onBackPressed();
                break;
            case R.id.tv_verify_get:
                // A non-empty result is a message about the phone number; it is toasted and the
                // request is not sent.
                String checkInfo = etPhone.getPhoneCheckInfo();
                if (!TextUtils.isEmpty(checkInfo)) {
                    RxToast.info(checkInfo);
                    return;
                }
                ArmsUtils.obtainAppComponentFromContext(this)
                        .repositoryManager()
                        .obtainRetrofitService(ApiUserService.class)
                        .getVerifyCode(phoneNumber)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                        .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                            @Override
                            public void onSuccess(Object dataBox) {
                                ForgotPwdActivity.this.showMessage("验证码已发送");
                                // The countdown starts only after success; on failure the error
                                // handler reports it and the button stays usable for another try.
                                tvVerifyGet.startDownTimer();
                            }
                        });
                break;
            case R.id.tv_confirm:
                checkInfo = etPhone.getPhoneCheckInfo();
                if (!TextUtils.isEmpty(checkInfo)) {
                    RxToast.info(checkInfo);
                    return;
                }
                String verifyCode = etVerifyCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    // An empty code shows the field's hint as the message.
                    showMessage(etVerifyCode.getHint().toString());
                    return;
                }
                // The code is not checked here; the number and code go to the reset screen.
                RouterUtils.startPwdResetActivity(phoneNumber, verifyCode);
                break;
        }
    }
}
