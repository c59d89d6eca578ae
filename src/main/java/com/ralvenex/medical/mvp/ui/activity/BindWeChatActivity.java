package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.di.component.DaggerBindWeChatComponent;
import com.ralvenex.medical.di.module.LoginModule;
import com.ralvenex.medical.mvp.contract.LoginContract;
import com.ralvenex.medical.mvp.presenter.LoginPresenter;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.ralvenex.medical.widget.VerifyTextView;

import me.common.widget.RxToast;
import me.common.widget.XEditText;

/**
 * Login with phone and verification code that also binds the WeChat open id passed in the "entity"
 * extra.
 */
public class BindWeChatActivity extends
        BaseSupportActivity<LoginPresenter> implements LoginContract.View {
    XEditText etPhone;
    EditText etVerifyCode;
    VerifyTextView tvVerifyGet;
    AppCompatTextView tvLoginBtn;
    ProfileSpanView tvProfile;
    private String wxOpenId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBindWeChatComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bind_wechat;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null when the launching intent has no "entity" extra. It is passed to loginAndBindWeChat
        // unchecked.
        wxOpenId = getIntent().getStringExtra("entity");
        tvLoginBtn.setSelected(true);
    }

    public void onViewClicked(View view) {
        // Both fields are read before the switch, so a click on tv_profile also arrives here,
        // reads them and matches no case.
        String verifyCode = etVerifyCode.getText().toString();
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_login_btn:
                //登录
                String checkError = etPhone.getPhoneCheckInfo();
                // Checks run in order: phone, then code, then agreement. The first failure shows
                // its message and stops, so only one error appears at a time.
                if (!TextUtils.isEmpty(checkError)) {
                    showMessage(etPhone.getPhoneCheckInfo());
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    // The field's hint doubles as the "enter code" prompt, so editing the layout
                    // hint changes this message.
                    showMessage(etVerifyCode.getHint().toString());
                    return;
                }

                if (!tvProfile.isSelected()) {
                    showMessage("请阅读并同意用户协议和隐私政策");
                    return;
                }
                mPresenter.loginAndBindWeChat(wxOpenId, phone, verifyCode);
                break;
            case R.id.tv_verify_get:
                //获取验证码
                String error = etPhone.getPhoneCheckInfo();
                if (!TextUtils.isEmpty(error)) {
                    RxToast.info(error);
                    return;
                }
                mPresenter.getVerifyCode(phone, tvVerifyGet);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // Without a password, values 0 to 3 all go to password setup. With one, 0 goes to
        // occupation-type selection and 1, 2 and 3 to the doctor, nurse and expert homes. Any
        // other value opens nothing but still reaches the finish below.
        if (UserUtils.getInstance().getDoctorOrNurse() == 0) {
            if (UserUtils.getInstance().hasPassword()) {
                RouterUtils.startOccupationTypeActivity();
            } else {
                RouterUtils.startPwdInitActivity();
            }
        } else if (UserUtils.getInstance().getDoctorOrNurse() == 1) {
            if (!UserUtils.getInstance().hasPassword()) {
                RouterUtils.startPwdInitActivity();
            } else {
                ArmsUtils.startActivity(DoctorMainActivity.class);
            }
        } else if (UserUtils.getInstance().getDoctorOrNurse() == 2) {
            if (!UserUtils.getInstance().hasPassword()) {
                RouterUtils.startPwdInitActivity();
            } else {
                ArmsUtils.startActivity(NurseMainActivity.class);
            }
        } else if (UserUtils.getInstance().getDoctorOrNurse() == 3) {
            if (!UserUtils.getInstance().hasPassword()) {
                RouterUtils.startPwdInitActivity();
            } else {
                ArmsUtils.startActivity(ExpertMainActivity.class);
            }
        }
        // Closing this screen and every LoginActivity keeps Back on the new screen from returning
        // into the login flow.
        this.finish();
        AppManager.getAppManager().killActivity(LoginActivity.class);
    }
}
