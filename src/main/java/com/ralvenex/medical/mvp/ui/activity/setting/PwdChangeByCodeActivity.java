/*
 * Shows the current user's cellphone number, requests a verification code for it and checks the
 * code the user types. Once the server accepts the code, the same code is handed to
 * RouterUtils.startPwdResetActivity. The view fields are filled by
 * PwdChangeByCodeActivity_ViewBinding, which also sends both clicks to onViewClicked, so the
 * fields are null before binding and after unbind.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.VerifyTextView;

import me.common.widget.RxToast;

public class PwdChangeByCodeActivity extends BaseSupportActivity {

  TextView etPhone;
  EditText etVerifyCode;
  VerifyTextView tvVerifyGet;

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_change_pwd_code;
  }


  @Override
  public void initData(Bundle arg0) {
    // The phone field is set only here, and onViewClicked reads it back as the number for both
    // requests.
    etPhone.setText(getUserInfo().cellphoneNo);
  }

  public void onViewClicked(View view) {
    String phone = etPhone.getText().toString();
    switch (view.getId()) {
      case R.id.tv_verify_get:
        ArmsUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .obtainRetrofitService(ApiUserService.class)
            .getVerifyCode(phone)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
              @Override
              public void onSuccess(Object data) {
                RxToast.success("验证码已发送");
                // The countdown starts only after the server confirms the send, so a failed
                // request does not start it.
                tvVerifyGet.startDownTimer();
              }
            });
        break;
      case R.id.tv_next:
        String verifyCode = etVerifyCode.getText().toString();
        // An empty code stops here with the field's hint as the error text, and no request is
        // made.
        if (TextUtils.isEmpty(verifyCode)) {
          RxToast.error(etVerifyCode.getHint().toString());
          return;
        }
        ArmsUtils.obtainAppComponentFromContext(this)
            .repositoryManager()
            .obtainRetrofitService(ApiUserService.class)
            .verifyCode(phone, verifyCode)
            .compose(RxUtils.applySchedulers(this))
            .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
              @Override
              public void onSuccess(Object data) {
                // Only the verified code is passed on to the next screen, not the phone.
                RouterUtils.startPwdResetActivity(verifyCode);
              }
            });
        break;
    }
  }
}
