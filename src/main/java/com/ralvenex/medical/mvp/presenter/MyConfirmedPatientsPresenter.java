/*
 * Loads confirmed patients for caller-supplied parameters and hands them to the view. Instead of
 * the shared scheduler helper it builds its own chain: the request runs on the io scheduler,
 * failed attempts are retried with a delay, results are observed on the main thread, and the
 * subscription is bound to the activity's destroy event. A ResponseBoxSubscriber on the error
 * handler delivers the list, and the collaborators are released in onDestroy.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MyConfirmedPatientsPresenter extends BasePresenter<MyConfirmedPatientsContract.Model, MyConfirmedPatientsContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MyConfirmedPatientsPresenter(MyConfirmedPatientsContract.Model model, MyConfirmedPatientsContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; getMyConfirmedPatients must not be called after this,
        // since its subscriber takes the handler.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The map reaches the model unchanged, and the received list is passed to setMyPatientsAddData
     * on the main thread.
     */
    public void getMyConfirmedPatients(Map<String,String> map) {
        // RetryWithDelay(3, 2) resubscribes up to 3 times, 2 seconds apart, so a request that
        // keeps failing is tried 4 times and its error reaches the handler after about 6 seconds
        // of waiting; retryWhen sits before observeOn, so retries run upstream on io, and
        // bindUntilEvent disposes the chain at DESTROY so a late response is not delivered to a
        // destroyed view.
        mModel.getMyConfirmedPatients(map)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<List<MyPatientsEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<MyPatientsEntity> entityList) {
                        mRootView.setMyPatientsAddData(entityList);
                    }
                });
    }
}
