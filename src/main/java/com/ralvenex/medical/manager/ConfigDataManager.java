/*
 * Fetches the configuration list from the user API and hands results to callbacks;
 * getDoorServiceConfig builds on getConfigData to pick out one price. One shared instance is
 * reached through get().
 */
package com.ralvenex.medical.manager;

import android.app.Activity;

import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ConfigEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.UserUtils;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ConfigDataManager {
    /**
     * Holder class: the instance is created when get() first touches it, not when
     * ConfigDataManager loads.
     */
    private static class Singleton {
        private static ConfigDataManager INSTANCE = new ConfigDataManager();
    }

    public static ConfigDataManager get() {
        return Singleton.INSTANCE;
    }

    public void getConfigData(IView iView, DataManager.Callback<List<ConfigEntity>> callback) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userEntity = UserUtils.getInstance().getUserInfo();
        // With no current activity or no logged-in user the request is skipped and the callback
        // never runs.
        if (activity != null && userEntity != null) {
            // A new error handler is built for each request around the current activity and passed
            // to the subscriber.
            RxErrorHandler mErrorHandler = RxErrorHandler.builder().with(activity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(activity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .getConfigData()
                    .compose(RxUtils.applySchedulers(iView))
                    .subscribe(new ResponseBoxSubscriber<List<ConfigEntity>>(mErrorHandler) {
                        @Override
                        public void onSuccess(List<ConfigEntity> result) {
                            // A null callback is allowed; the result is then dropped.
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
        }
    }

    public void getDoorServiceConfig(IView iView, DataManager.Callback<Double> callback) {
        getConfigData(iView, (DataManager.Callback<List<ConfigEntity>>) result -> {
            for (ConfigEntity e : result) {
                // Entries with category 101 supply the price passed on; each matching entry calls
                // the callback, so two such entries mean two calls and none means no call.
                if (e.category == 101) {
                    if (callback != null) {
                        callback.onSuccess(e.prices);
                    }
                }
            }
        });
    }

}
