/*
 * Fetches the question list for the health exam registration screen and passes it to the view.
 * getExamRegisterData subscribes to the model's stream through RxUtils.applySchedulers, given the
 * view, and forwards the success value with a ResponseBoxSubscriber. onDestroy runs the base
 * cleanup first and then drops the injected helpers.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HealthExamRegisterPresenter extends BasePresenter<HealthExamRegisterContract.Model, HealthExamRegisterContract.View> {

    /**
     * Given to each subscriber built in getExamRegisterData. It becomes null after onDestroy, so
     * that method must be called before the presenter is destroyed.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HealthExamRegisterPresenter(HealthExamRegisterContract.Model model, HealthExamRegisterContract.View rootView,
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
     * Takes no arguments, so each call repeats the same model request. Threading and any lifecycle
     * binding come only from RxUtils.applySchedulers; no scheduler or retry is set here.
     */
    public void getExamRegisterData() {
        mModel.getExamRegisterData()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<QuestionEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<QuestionEntity> questionEntities) {
                        // Receives the model's list unchanged. Calling the method again sends a
                        // new list to setExamRegisterData and does not merge it with the earlier
                        // one.
                        mRootView.setExamRegisterData(questionEntities);
                    }
                });
    }

}
