/*
 * Handles sign-in. Each public login method builds a parameter map and passes it to loginNormal
 * with a Login type code. loginNormal adds the push registration id when one exists, sends the
 * request and saves the returned token. It then either loads the user profile or reports success
 * directly. The view's onSuccess fires only after the token, and for tokens other than type 3 the
 * user, are stored. getVerifyCode requests an SMS code and starts the view's countdown only once
 * the server accepts the request.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.contract.LoginContract;
import com.ralvenex.medical.mvp.model.api.ApiException;
import com.ralvenex.medical.mvp.model.entity.TokenEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.VerifyTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView, RxErrorHandler mErrorHandler,
            Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Retried up to three more times, two seconds apart. The stream is disposed at the activity
     * destroy event, so the countdown widget is not touched after that.
     */
    public void getVerifyCode(String phone, VerifyTextView tvVerifyGet) {
        mModel.getVerifyCode(phone)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.<Object>bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        ArmsUtils.snackbarText("验证码已发送");
                        // The countdown starts only after success, so a failed request never
                        // starts it.
                        tvVerifyGet.startDownTimer();
                    }
                });
    }

    /**
     * 验证码登录
     *
     * @param phone    手机号
     * @param vertCode 验证码
     */
    public void loginByCode(String phone, String vertCode) {
        // The map must be mutable: loginNormal may add jpushId, and the error callback reads
        // openId from it.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", vertCode);
        map.put("type", "1");
        loginNormal(Login.CODE, map);
    }

    /**
     * 密码登录
     *
     * @param userName 用户名
     * @param password 密码
     */
    public void loginByPwd(String userName, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        loginNormal(Login.PASSWORD, map);
    }

    /**
     * 正常登录
     *
     * @param params
     */
    private void loginNormal(int type, Map<String, String> params) {
        // A null or empty registration id is skipped, so jpushId is sent only once push
        // registration has produced one.
        String registerId = JPushInterface.getRegistrationID(mApplication);
        if (!TextUtils.isEmpty(registerId)) {
            params.put("jpushId", registerId);
        }
        // The model receives both the numeric type code and the map. Callbacks are observed on the
        // main thread because they update the view.
        mModel.loginNormal(type, params)
                .compose(RxUtils.applySchedulers(mRootView))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ResponseBoxSubscriber<TokenEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(TokenEntity data) {
                        // The token and its server-given type are saved before branching, so both
                        // paths leave the token stored.
                        UserUtils.getInstance().saveToken(data.getToken(), data.type);
                        //type 为 3 时不获取userInfo，直接回调成功
                        if (data.type != 3) {
                            getUserInfo();
                        }else{
                            mRootView.onSuccess();
                        }
                    }

                    @Override
                    protected boolean onIntercept(ApiException ex) {
                        // Reply code 101 opens the WeChat binding screen with this call's openId.
                        // Only loginWeChat and loginAndBindWeChat put that key, so code or
                        // password logins pass null. The base method's decision is still returned.
                        if ("101".equalsIgnoreCase(ex.getCode())) {
                            RouterUtils.startBindWeChatActivity(params.get("openId"));
                        }
                        return super.onIntercept(ex);
                    }
                });
    }

    /**
     * 微信登录
     *
     * @param unionId
     * @param openId
     * @param wxUserInfo
     */
    public void loginWeChat(String unionId, String openId, String wxUserInfo) {
        // Sends type "2" and the openId; onIntercept reuses the openId if the server replies with
        // code 101.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("openId", openId);
        loginNormal(Login.WECHAT, map);
    }

    /**
     * 微信绑定并登录
     *
     * @param openId
     * @param phone
     * @param verifyCode
     */
    public void loginAndBindWeChat(String openId, String phone, String verifyCode) {
        // Combines the SMS-code fields with the openId. Unlike code and WeChat login, no "type"
        // entry is added here.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verifyCode);
        map.put("openId", openId);
        loginNormal(Login.BIND_WECHAT, map);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The user is saved before onSuccess, so the view's success handling can read the stored
        // user.
        DataManager.get().refreshUserInfo(data -> {
            UserUtils.getInstance().saveUser(data);
            mRootView.onSuccess();
        });
    }
}
