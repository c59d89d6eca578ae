/*
 * Loads a health questionnaire of a chosen type for one user. The type is kept as presenter state:
 * setQuestionType stores it and getQuestionData reads it at call time. The setter therefore has to
 * run first, or the model receives null. The result reaches the view through setQuestionData, and
 * threading comes from RxUtils.applySchedulers.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HealthQuestionWatchPresenter extends BasePresenter<HealthQuestionWatchContract.Model, HealthQuestionWatchContract.View> {

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Starts as null. Each getQuestionData call uses the value current at that moment, so a later
     * change affects only later requests, not one already sent.
     */
    private String questionType;

    @Inject
    public HealthQuestionWatchPresenter(HealthQuestionWatchContract.Model model, HealthQuestionWatchContract.View rootView,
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
     * Only stores the value and fetches nothing. getQuestionData has to be called afterwards to
     * load data for the new type.
     */
    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Sends userId together with the stored type. A single HealthQuestionEntity, not a list, is
     * handed to the view. The error handler given to the subscriber is null once onDestroy has
     * run.
     */
    public void getQuestionData(String userId) {
        mModel.getQuestionData(userId, questionType)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<HealthQuestionEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(HealthQuestionEntity healthQuestionEntityData) {
                        mRootView.setQuestionData(healthQuestionEntityData);
                    }
                });
    }
}
