/*
 * Loads a user's health assessment records for one screen and shows them in the view.
 * getHealthAssessRecord asks the model for the list and runs the request on the IO scheduler,
 * retrying on failure. It delivers the result on the main thread to setOrAddData. The stream is
 * tied to the activity's destroy event, and onDestroy clears the injected helpers, so requests
 * belong between construction and destruction.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;
import com.ralvenex.medical.mvp.model.entity.HealthAssessRecordEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HealthAssessRecordPresenter extends BasePresenter<HealthAssessRecordContract.Model, HealthAssessRecordContract.View> {

    /**
     * Handed to every ResponseBoxSubscriber created here. It is set to null in onDestroy, so a
     * request started after that gives the subscriber null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HealthAssessRecordPresenter(HealthAssessRecordContract.Model model, HealthAssessRecordContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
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

    public void getHealthAssessRecord(String userId) {
        // The order of operators matters. subscribeOn puts the request on the IO thread. retryWhen
        // resubscribes up to 3 times, 2 seconds apart, so a failing call is tried at most 4 times.
        // observeOn, placed after the retry, moves only the final result onto the main thread.
        mModel.getHealthAssessRecord(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<List<HealthAssessRecordEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<HealthAssessRecordEntity> healthAssessRecordEntities) {
                        // Runs on the main thread and only while the activity is alive, because
                        // bindUntilEvent ends the stream at DESTROY. The list is forwarded exactly
                        // as the model returned it.
                        mRootView.setOrAddData(healthAssessRecordEntities);
                    }
                });
    }
}
