/*
 * Model for the login screen. It picks the token request that matches the login type and requests
 * verify codes for a phone number. Both go through ApiUserService, obtained from the repository
 * manager held by BaseModel.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.LoginContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.TokenEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<TokenEntity>> loginNormal(int loginType, Map<String, String> map) {
        // Type 1 and any unlisted value both use the password request, types 2 and 3 share the
        // code request, and type 4 uses the WeChat bind request. For example, loginType 3 calls
        // getTokenCode, while 0 or 7 fall through to getTokenPwd.
        if (loginType == 1) {
            return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getTokenPwd(map);
        } else if (loginType == 2 || loginType == 3) {
            return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getTokenCode(map);
        } else if (loginType == 4) {
            return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getTokenBindWechat(map);
        } else {
            return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getTokenPwd(map);
        }
    }

    @Override
    public Observable<BaseResponse<Object>> getVerifyCode(String phoneNumber) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getVerifyCode(phoneNumber);
    }
}
