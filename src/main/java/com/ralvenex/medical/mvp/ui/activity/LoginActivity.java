/*
 * Runs the entry screen. On first launch it shows a consent dialog, and it sends an already
 * logged-in user on to the screen for their role. Otherwise it offers password login, SMS code
 * login and WeChat login. initLoginType installs tab listeners that set isLoginPwd, and
 * onViewClicked reads that flag to choose which fields to check and which presenter login call to
 * make. When the presenter reports success through onSuccess, the user is routed by
 * getDoctorOrNurse, and users without a password are sent to set one first.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.di.component.DaggerLoginComponent;
import com.ralvenex.medical.di.module.LoginModule;
import com.ralvenex.medical.mvp.contract.LoginContract;
import com.ralvenex.medical.mvp.model.entity.WebEntity;
import com.ralvenex.medical.mvp.presenter.LoginPresenter;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.SPUtils;
import com.ralvenex.medical.utils.SoftWareUtil;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.LinkClickSpan;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.ralvenex.medical.widget.VerifyTextView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import me.common.log.CDLog;
import me.common.utils.RegUtils;
import me.common.utils.RxTextUtils;
import me.common.widget.RxToast;
import me.common.widget.XEditText;

public class LoginActivity extends BaseSupportActivity<LoginPresenter> implements LoginContract.View {

    XEditText etPhone;
    XEditText etPwd;
    TextView tvLoginCode;
    TextView tvLoginPwd;
    ProfileSpanView tvProfile;
    /**
     * Defaults to false, so SMS code login is the tab selected at start.
     */
    private boolean isLoginPwd;
    LinearLayout containerPhoneType;
    EditText etVerifyCode;
    VerifyTextView tvVerifyGet;
    TextView tvForgotPwd;
    TextView tvLoginBtn;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int i = getIntent().getFlags();
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes at once and
        // skips all setup.
        if ((i & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The stored flag defaults to true, so a fresh install shows the consent dialog. Only
        // tapping "agree" stores false.
        boolean isFirst = SPUtils.getBoolean("isFirst", true);
        if (isFirst) {
            // The text asks the user to read the user agreement and privacy policy. Each title
            // gets a click span that opens user.html or privacy.html in the web activity.
            SpannableStringBuilder builder = RxTextUtils.getBuilder("请你务必审核阅读“用户协议”和“隐私政策”各条款，使用本软件将开启你的储存权限以及打电话权限，操作日志等个人信息。")
                    .append("\n\n你可以点击下面的").append("《用户协议》").setClickSpan(new LinkClickSpan() {
                        @Override
                        public void onClick(View widget) {
                            RouterUtils.startWebActivity(new WebEntity("用户协议", "user.html", true));
                        }
                    }).append("和").append("《隐私政策》").setClickSpan(new LinkClickSpan() {
                        @Override
                        public void onClick(View widget) {
                            RouterUtils.startWebActivity(new WebEntity("隐私政策", "privacy.html", true));
                        }
                    }).append("了解详细信息。如你同意，请点击“同意”开始接受我们的服务。").create();
            // "Cancel" closes the screen, and outside taps are disabled, so the user must choose
            // one of the two buttons.
            new TipsDialog.Builder(this)
                    .setCancelBtn("取消", view -> finish())
                    .setConfirmBtn("同意", view -> {
                        SPUtils.putBoolean("isFirst", false);
                        // Role routing: 0 opens occupation type selection, 1 opens the doctor
                        // screen, 2 the nurse screen and 3 the expert screen. Any other value
                        // starts nothing, but the screen still finishes.
                        if (UserUtils.getInstance().isLogin()) {
                            if (UserUtils.getInstance().getDoctorOrNurse() == 0) {
                                RouterUtils.startOccupationTypeActivity();
                            } else if (UserUtils.getInstance().getDoctorOrNurse() == 1) {
                                ArmsUtils.startActivity(DoctorMainActivity.class);
                            } else if (UserUtils.getInstance().getDoctorOrNurse() == 2) {
                                ArmsUtils.startActivity(NurseMainActivity.class);
                            } else if (UserUtils.getInstance().getDoctorOrNurse() == 3) {
                                ArmsUtils.startActivity(ExpertMainActivity.class);
                            }
                            finish();
                        }
                        // These lines run whether or not finish was called above.
                        tvLoginBtn.setSelected(true);
                        initLoginType();
                    })
                    .setContent(builder)
                    .setOutSideCancelable(false)
                    .create().show();
        } else {
            // This path uses the same role routing as the dialog's agree button, but runs at once
            // because consent was already given.
            if (UserUtils.getInstance().isLogin()) {
                if (UserUtils.getInstance().getDoctorOrNurse() == 0) {
                    RouterUtils.startOccupationTypeActivity();
                } else if (UserUtils.getInstance().getDoctorOrNurse() == 1) {
                    ArmsUtils.startActivity(DoctorMainActivity.class);
                } else if (UserUtils.getInstance().getDoctorOrNurse() == 2) {
                    ArmsUtils.startActivity(NurseMainActivity.class);
                } else if (UserUtils.getInstance().getDoctorOrNurse() == 3) {
                    ArmsUtils.startActivity(ExpertMainActivity.class);
                }
                finish();
            }
            tvLoginBtn.setSelected(true);
            initLoginType();
        }
    }

    private void initLoginType() {
        // Only the selected states are set here. Text size and field visibility change only when a
        // tab is clicked.
        tvLoginCode.setSelected(!isLoginPwd);
        tvLoginPwd.setSelected(isLoginPwd);
        // Selecting the code tab shows the phone and code container and hides the password and
        // forgot-password views. The active tab gets text size 26 and the other 18.
        tvLoginCode.setOnClickListener(view -> {
            isLoginPwd = false;
            tvLoginCode.setSelected(true);
            tvLoginPwd.setSelected(false);
            tvLoginCode.setTextSize(26);
            tvLoginPwd.setTextSize(18);
            containerPhoneType.setVisibility(View.VISIBLE);
            etPwd.setVisibility(View.GONE);
            tvForgotPwd.setVisibility(View.GONE);
        });
        tvLoginPwd.setOnClickListener(view -> {
            isLoginPwd = true;
            tvLoginPwd.setSelected(true);
            tvLoginCode.setSelected(false);
            tvLoginPwd.setTextSize(26);
            tvLoginCode.setTextSize(18);
            containerPhoneType.setVisibility(View.GONE);
            etPwd.setVisibility(View.VISIBLE);
            tvForgotPwd.setVisibility(View.VISIBLE);
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    public void onViewClicked(View view) {
        // Hides the soft keyboard first if it is showing, whatever view was clicked.
        if (SoftWareUtil.isSoftShowing(this)) {
            SoftWareUtil.hideInput(this);
        }
        // All three texts are read on every click, even by branches that do not use them.
        String pwd = etPwd.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        String phone = etPhone.getText().toString();
        switch (view.getId()) {
            case R.id.iv_wechat_login:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_forgot_pwd:
                ArmsUtils.startActivity(ForgotPwdActivity.class);
                break;
            case R.id.tv_verify_get:
                // An empty check message means the number is valid, and only then does the
                // presenter request a code.
                String info = etPhone.getPhoneCheckInfo();
                if (!TextUtils.isEmpty(info)) {
                    RxToast.info(info);
                } else {
                    // 获取验证码
                    mPresenter.getVerifyCode(phone, tvVerifyGet);
                }
                break;
            case R.id.tv_login_btn:
                // The password path checks in order that the phone is not empty, that it matches
                // RegUtils.isMobileSimple, that the password is not empty, and that the agreement
                // view is selected. The first failure shows its message and returns.
                if (isLoginPwd) {
                    if (TextUtils.isEmpty(phone)) {
                        showMessage(etPhone.getHint().toString());
                        return;
                    }
                    if (!RegUtils.isMobileSimple(phone)) {
                        showMessage("请输入正确的手机号");
                        return;
                    }
                    if (TextUtils.isEmpty(pwd)) {
                        showMessage(etPwd.getHint().toString());
                        return;
                    }
                    if (!tvProfile.isSelected()) {
                        showMessage("请阅读并同意用户协议和隐私政策");
                        return;
                    }
                    mPresenter.loginByPwd(phone, pwd);
                } else {
                    // The code path relies on the field's own phone check instead of the separate
                    // empty and format checks used above.
                    if (!TextUtils.isEmpty(etPhone.getPhoneCheckInfo())) {
                        showMessage(etPhone.getPhoneCheckInfo());
                        return;
                    }
                    if (TextUtils.isEmpty(verifyCode)) {
                        showMessage(etVerifyCode.getHint().toString());
                        return;
                    }
                    if (!tvProfile.isSelected()) {
                        showMessage("请阅读并同意用户协议和隐私政策");
                        return;
                    }
                    mPresenter.loginByCode(phone, verifyCode);
                }
                break;
        }
    }

    private void authorization(SHARE_MEDIA platform) {
        // Fetches the user's platform info through the Umeng share API. Only onComplete acts;
        // start, error and cancel are just logged.
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
                Log.d(TAG, "onStart " + "授权开始");
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.d(TAG, "onComplete " + "授权完成");
                CDLog.d(TAG, data.keySet().toString());
                // Passes the unionid, openid and name entries from the returned map, and a missing
                // key gives null.
                mPresenter.loginWeChat(data.get("unionid"), data.get("openid"), data.get("name"));

            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.d(TAG, "onError " + "授权失败");
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.d(TAG, "onCancel " + "授权取消");
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears the router's LOGIN_FLAG whenever this screen is destroyed.
        RouterUtils.LOGIN_FLAG = false;
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // Role 0 goes to occupation type selection without a password check. For roles 1 to 3, a
        // user without a password goes to password setup first, and any other user goes to the
        // role's main screen. The screen finishes in every case.
        if (UserUtils.getInstance().getDoctorOrNurse() == 0) {
            RouterUtils.startOccupationTypeActivity();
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
        finish();
    }

}
