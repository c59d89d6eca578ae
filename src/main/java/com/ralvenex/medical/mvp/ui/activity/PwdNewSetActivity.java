/*
 * Lets a user set a login password by typing it twice. onViewClicked checks the two fields in
 * turn; in the first-time case, initPwd sends the password to the server. On success it marks the
 * stored user as having a password and routes on by occupation type. onLeftClick uses the same
 * routing when no DoctorMainActivity is alive, so leaving this screen still lands somewhere.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.ProfileSpanView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.common.widget.RxToast;
import me.common.widget.XEditText;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class PwdNewSetActivity extends BaseSupportActivity {

    XEditText etPwd;
    XEditText etPwdConfirm;
    TextView tvConfirm;
    ProfileSpanView tvProfile;

    /**
     *  true 设置密码
     */
    private boolean isFirstPwd;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to true, so the first-time path runs unless the caller passes pwd_init as
        // false.
        isFirstPwd = getIntent().getBooleanExtra("pwd_init", true);
        // Selected state only styles the confirm button; it does not enable or disable it.
        tvConfirm.setSelected(true);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_set_pwd;
    }

    /**
     * Wired to both tv_confirm and fit_window_view by the view binding; both texts are read before
     * the switch, even for a back press.
     */
    public void onViewClicked(View view) {
        String etPwdStr = etPwd.getText().toString();
        String etPwdConfirmStr = etPwdConfirm.getText().toString();
        switch (view.getId()) {
            case R.id.fit_window_view:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Checks run in order: the first field empty, then the second empty, then a
                // mismatch. The first failure shows its message and stops. An empty field reports
                // its own hint text as the message.
                if (TextUtils.isEmpty(etPwdStr)) {
                    showMessage(etPwd.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etPwdConfirmStr)) {
                    showMessage(etPwdConfirm.getHint().toString());
                    return;
                }
                if (!TextUtils.equals(etPwdStr, etPwdConfirmStr)) {
                    showMessage("密码输入不一致");
                    return;
                }

                if (isFirstPwd) {
                    initPwd(etPwdStr);
                }

                break;
            default:
                break;
        }
    }

    private void initPwd(String password) {
        // Read before the request so that onSuccess can flip hasPassword on this same object and
        // save it.
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        // A new error handler is built for each call; failures go to ResponseErrorListenerImpl.
        RxErrorHandler handler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .firstSetLoginPwd(password)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(handler) {
                    @Override
                    public void onSuccess(Object o) {
                        RxToast.success("设置成功");
                        // 设置登录密码
                        userInfo.hasPassword = true;
                        UserUtils.getInstance().saveUser(userInfo);

                        // A doctor-or-nurse value of 0 sends the user to pick an occupation type
                        // first; any other value goes to the main screen.
                        if (UserUtils.getInstance().getDoctorOrNurse() == 0) {
                            RouterUtils.startOccupationTypeActivity();
                        } else {
                            RouterUtils.startMainActivity();
                        }
                        finish();
                    }
                });
    }

    @Override
    public void onLeftClick() {
        // If DoctorMainActivity is alive, normal back handling returns to it; otherwise the user
        // is routed on as after a successful save, and this screen finishes.
        if (AppManager.getAppManager().activityClassIsLive(DoctorMainActivity.class)) {
            super.onLeftClick();
        } else{
            if (UserUtils.getInstance().getDoctorOrNurse() == 0) {
                RouterUtils.startOccupationTypeActivity();
            } else {
                RouterUtils.startMainActivity();
            }
            finish();
        }
    }
}
