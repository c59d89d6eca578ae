/*
 * Requests medical records with parameters supplied by the caller and passes the records to the
 * view. getMedicalRecord runs the model call on the IO scheduler with retries and switches to the
 * main thread. It ends the stream when the activity is destroyed and forwards only the wrapper's
 * list field. onDestroy clears the injected helpers after the base cleanup.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HealthMedicalListPresenter extends BasePresenter<HealthMedicalListContract.Model, HealthMedicalListContract.View> {

    /**
     * Used to build the subscriber on each request. It is null once onDestroy has run, so
     * getMedicalRecord must not be called after that.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HealthMedicalListPresenter(HealthMedicalListContract.Model model, HealthMedicalListContract.View rootView,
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

    /**
     * paramsMap goes to the model unchanged. This presenter adds no keys and does not check the
     * map.
     */
    public void getMedicalRecord(Map<String, String> paramsMap) {
        // A failed request is resubscribed at most 3 times, 2 seconds apart, before the error
        // reaches the subscriber. Each resubscription passes through subscribeOn again, so a
        // retried request also runs on the IO scheduler.
        mModel.getMedicalRecord(paramsMap)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<MedicalEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(ListWrapper<MedicalEntity> medicalEntityListWrapper) {
                        // Only the wrapper's list field reaches the view. If that field is null,
                        // setOrAddData receives null.
                        mRootView.setOrAddData(medicalEntityListWrapper.list);
                    }
                });
    }
}
