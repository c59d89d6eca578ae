/*
 * DataManager is a singleton that fires one-off network requests and hands each result to an
 * optional Callback. Every method follows the same path. It takes the foreground activity from
 * AppManager and, in most methods, the cached user from UserUtils, and returns silently if a
 * required one is missing. It then builds an RxErrorHandler bound to that activity, gets a
 * Retrofit service from the app component's repository manager, and subscribes with a
 * ResponseBoxSubscriber. Most requests run on an io thread with retries and deliver on the main
 * thread. No request depends on another, so the methods can be called in any order.
 */
package com.ralvenex.medical.manager;

import android.app.Activity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.AppLifecyclesImpl;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.AdvanceEntity;
import com.ralvenex.medical.mvp.model.entity.AdvanceWrapper;
import com.ralvenex.medical.mvp.model.entity.AreaEntity;
import com.ralvenex.medical.mvp.model.entity.DepartChildEntity;
import com.ralvenex.medical.mvp.model.entity.MarkRecordEntity;
import com.ralvenex.medical.mvp.model.entity.PatientEntity;
import com.ralvenex.medical.mvp.model.entity.ScanResultEntity;
import com.ralvenex.medical.mvp.model.entity.UserCacheEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.model.entity.WalletEntity;
import com.ralvenex.medical.utils.UserUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 数据管理
 */
public class DataManager {

    /**
     * Private, so the only instance is the one created inside Singleton and returned by get().
     */
    private DataManager() {
    }

    /**
     * 检测极光push id是否注册
     */
    public void checkJpushRegister() {
        // The foreground activity is the context for RxErrorHandler and the route to the app
        // component that supplies Retrofit services. Without one there is nothing to build the
        // request from, so the method returns before any network call.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        // Two gates follow: a non-null cached UserEntity (a logged-in user) and a non-empty JPush
        // registration id for this app. If either is missing, nothing is posted and nothing else
        // happens. A later call, for example after login, is the only way the id gets sent.
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        String jpushId = JPushInterface.getRegistrationID(AppLifecyclesImpl.getApp());
        if (!(userInfo == null || TextUtils.isEmpty(jpushId))) {
            //如果已登陆，并且jpushid不为空
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            // The request is subscribed on an io thread. After a failure, RetryWithDelay(3, 2)
            // resubscribes up to three more times with a two-second pause, and only then does the
            // error reach errorHandler. The result is observed on the main thread. Most methods
            // below repeat this scheduler and retry chain.
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .postJpushId(jpushId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Object>(errorHandler, false) {
                        // The server reply is ignored, because posting the id is the whole effect.
                        // Failures are routed through errorHandler to ResponseErrorListenerImpl.
                        @Override
                        public void onSuccess(Object result) {

                        }
                    });
        }
    }

    /**
     * 刷新融云token
     */
    public void refreshRongToken(Callback<String> callback) {
        // This needs no push id, only a foreground activity and a cached user. If either is null
        // the request is skipped and the callback is never called, so a caller must not wait on
        // it.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .refresRongToken()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<String>(errorHandler, false) {
                        // The token string reaches the caller on the main thread. With a null
                        // callback the request still runs, and its result is dropped.
                        @Override
                        public void onSuccess(String s) {
                            if (callback != null) {
                                callback.onSuccess(s);
                            }
                        }
                    });
        }
    }

    /**
     * 查询云端未读消息数
     */
    public void refreshUnreadMsgCount(Callback<Integer> callback) {
        // The gates are the same as in refreshRongToken: a foreground activity and a cached user,
        // or no request at all.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            // The count is requested for the cached user's userId, so it belongs to whichever
            // account UserUtils holds at call time. The subscriber uses the one-argument
            // constructor, unlike the requests that pass false as a second argument.
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .getUnreadMsgCount(userInfo.userId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Integer>(errorHandler) {
                        @Override
                        public void onSuccess(Integer s) {
                            if (callback != null) {
                                callback.onSuccess(s);
                            }
                        }
                    });
        }
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(Callback<UserEntity> callback) {
        // The gates are a foreground activity and a logged-in user, because the request fetches
        // the profile of the current account.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .getDoctorOrNurseInfo()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<UserEntity>(errorHandler) {
                        @Override
                        public void onSuccess(UserEntity userEntity) {
                            // The entity is saved before the callback runs. That way the callback,
                            // and any code that reads UserUtils afterwards, sees the refreshed
                            // user instead of the previous cache.
                            UserUtils.getInstance().saveUser(userEntity);
                            if (callback != null) {
                                callback.onSuccess(userEntity);
                            }
                        }
                    });
        }
    }

    /**
     * 获取预约服务扫描结果
     */
    public void getScanOrderResult(IView view, String appointId, DataManager.Callback<ScanResultEntity> callback) {
        // The caller supplies an IView, and RxUtils.applySchedulers(view) does the scheduling in
        // place of the explicit io/main chain. This method also has no RetryWithDelay, so a single
        // failed request goes straight to errorHandler.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .getScanOrderResult(appointId)
                    .compose(RxUtils.applySchedulers(view))
                    .subscribe(new ResponseBoxSubscriber<ScanResultEntity>(errorHandler) {
                        @Override
                        public void onSuccess(ScanResultEntity scanResultEntity) {
                            // The requested appointId is written into the returned entity before
                            // the callback. The callback therefore receives the id together with
                            // the scan result.
                            scanResultEntity.appointId = appointId;
                            if (callback != null) {
                                callback.onSuccess(scanResultEntity);
                            }
                        }
                    });
        }
    }


    /**
     * 获取预约筛查项数据
     */
    public void getAdvanceData(Callback<List<AdvanceWrapper>> callback) {
        // Screening-item data needs only a foreground activity, not a cached user, so this request
        // is sent even when no one is logged in.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
        ArmsUtils.obtainAppComponentFromContext(currentActivity)
                .repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getAdvanceData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseBoxSubscriber<List<AdvanceWrapper>>(errorHandler) {
                    @Override
                    public void onSuccess(List<AdvanceWrapper> advanceWrappers) {
                        if (callback != null) {
                            callback.onSuccess(advanceWrappers);
                        }
                    }
                });
    }

    /**
     * 获取会诊报告详情数据
     */
    public void getMarkRecordDetail(String appointId, Callback<MarkRecordEntity> callback) {
        // The report comes from ApiExpertService rather than ApiUserService. The activity and
        // login gates are the same as in the other user-bound requests.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiExpertService.class)
                    .getMarkRecordDetail(appointId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<MarkRecordEntity>(errorHandler, false) {
                        @Override
                        public void onSuccess(MarkRecordEntity result) {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
        }
    }

    /**
     * 刷新im用户信息
     */
    public void refreshIMUserInfo(String id) {
        // This needs a non-empty IM user id but no logged-in user. TextUtils.isEmpty counts both
        // null and "" as empty, and in either case no request is made.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (!(currentActivity == null || TextUtils.isEmpty(id))) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .getImUserInfo(id)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<UserCacheEntity>(errorHandler, false) {
                        @Override
                        public void onSuccess(UserCacheEntity result) {
                            // A null body is skipped. Otherwise the converted IM user info
                            // replaces RongIM's cached entry for that user, so later lookups
                            // through RongIM get the refreshed data.
                            if (result != null) {
                                RongIM.getInstance().refreshUserInfoCache(result.getIMUserInfo());
                            }
                        }
                    });
        }
    }

    /**
     * 获取患者详情
     */
    public void getPatientUserInfo(String userId, Callback<PatientEntity> callback) {
        // userId is the patient id passed in, not the cached user's id. The cached user only
        // serves as a login check.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .getPatientUserInfo(userId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<PatientEntity>(errorHandler, false) {
                        @Override
                        public void onSuccess(PatientEntity result) {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }

                        }
                    });
        }
    }



    /**
     * 检测服务订单
     */
    public void checkServiceOrder(String orderId, Callback<Boolean> callback) {
        // The order id is sent as given. The Boolean from the response reaches the callback
        // unchanged.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .checkServiceOrder(orderId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Boolean>(errorHandler, false) {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
        }
    }


    /**
     * 注销账号
     */
    public void deleteAccount(Callback<Boolean> callback) {
        // Account deletion needs a logged-in user. This method only sends the request and does not
        // clear the cached user itself, so any local sign-out is up to the caller.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .destroyAccount()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Object>(errorHandler, false) {
                        @Override
                        public void onSuccess(Object result) {
                            // Any successful response becomes true, and the body is ignored. On
                            // failure the callback is not called at all, so it never receives
                            // false.
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
        }
    }


    /**
     * 获取预约拓展报告
     */
    public void getAdvanceBodyData(int advanceType, Callback<List<AdvanceEntity.AdvanceBodyEntity>> callback) {
        // Like getAdvanceData, this needs only a foreground activity. advanceType is sent as
        // given, with no range check.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
        ArmsUtils.obtainAppComponentFromContext(currentActivity)
                .repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getAdvanceBodyData(advanceType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseBoxSubscriber<List<AdvanceEntity.AdvanceBodyEntity>>(errorHandler) {
                    @Override
                    public void onSuccess(List<AdvanceEntity.AdvanceBodyEntity> advanceBodyEntities) {
                        if (callback != null) {
                            callback.onSuccess(advanceBodyEntities);
                        }
                    }
                });
    }


    /**
     * 获取科室子项
     */
    public void getDepartmentChildData(String parentCode, Callback<List<DepartChildEntity>> callback) {
        // The gates are a foreground activity and a cached user. parentCode is passed through
        // unchanged, including null.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            // bindUntilEvent disposes the subscription when the current activity reaches DESTROY,
            // so no result is delivered after that screen is gone. The cast requires that activity
            // to implement Lifecycleable, otherwise a ClassCastException is thrown while the chain
            // is built.
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiStepService.class)
                    .getDepartmentChildData(parentCode)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) currentActivity, ActivityEvent.DESTROY))
                    .subscribe(new ResponseBoxSubscriber<List<DepartChildEntity>>(errorHandler) {
                        @Override
                        public void onSuccess(List<DepartChildEntity> departChildEntities) {
                            if (callback != null) {
                                callback.onSuccess(departChildEntities);
                            }
                        }
                    });
        }
    }


    /**
     * 获取钱包信息
     */
    public void getWalletInfo(Callback<WalletEntity> callback) {
        // The DESTROY binding and the Lifecycleable cast requirement are the same as in
        // getDepartmentChildData. Requests in the other methods keep running after their activity
        // is destroyed.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiStepService.class)
                    .getWalletInfo()
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) currentActivity, ActivityEvent.DESTROY))
                    .subscribe(new ResponseBoxSubscriber<WalletEntity>(errorHandler) {
                        @Override
                        public void onSuccess(WalletEntity walletEntity) {
                            if (callback != null) {
                                callback.onSuccess(walletEntity);
                            }
                        }
                    });
        }
    }

    /**
     * 读取消息
     */
    public void readMsg(int type, Callback<Boolean> callback) {
        // type is sent as given. The callback gets true for any successful response, and the body
        // is ignored.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .readMsg(type)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Object>(errorHandler, false) {
                        @Override
                        public void onSuccess(Object result) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
        }
    }


    /**
     * 清空未读消息
     */
    public void clearMsg(Callback<Boolean> callback) {
        // Unread messages are cleared for the cached user's userId. The callback gets true once
        // the server accepts the request.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .clearMsg(userInfo.userId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Object>(errorHandler) {
                        @Override
                        public void onSuccess(Object result) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
        }
    }

    /**
     * 提醒干预
     */
    public void reminderIntervene(String recordId, Callback<Boolean> callback) {
        // The request goes to ApiStepService with recordId unchanged. As in the other
        // Boolean-style methods, success maps to true and failure produces no callback.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (!(currentActivity == null || userInfo == null)) {
            RxErrorHandler errorHandler = RxErrorHandler.builder().with(currentActivity).responseErrorListener(new ResponseErrorListenerImpl()).build();
            ArmsUtils.obtainAppComponentFromContext(currentActivity)
                    .repositoryManager()
                    .obtainRetrofitService(ApiStepService.class)
                    .reminderIntervene(recordId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseBoxSubscriber<Object>(errorHandler) {
                        @Override
                        public void onSuccess(Object result) {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }
                    });
        }
    }



    /**
     * This holder class creates INSTANCE once, the first time get() touches Singleton, not when
     * DataManager itself loads. JVM class initialization ensures that concurrent first calls still
     * see a single instance.
     */
    private static class Singleton {
        private static DataManager INSTANCE = new DataManager();
    }

    /**
     * Callback has only a success hook. On failure, or when a method's gates skip the request,
     * nothing is called back. Callers therefore cannot rely on it to report errors or to end a
     * loading state.
     */
    public interface Callback<T> {
        void onSuccess(T t);
    }

    private List<AreaEntity> mAreaData;

    /**
     * Every call returns the same shared instance.
     */
    public static DataManager get() {
        return DataManager.Singleton.INSTANCE;
    }

}
