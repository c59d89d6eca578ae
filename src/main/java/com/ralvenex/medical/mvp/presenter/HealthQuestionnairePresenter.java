/*
 * Loads the questions for one questionnaire type and passes the list to the view. setQuestionType
 * must run before getQuestionData, because the request reads the stored type when it starts. The
 * request runs on the IO scheduler and is retried on error. Its result is delivered on the main
 * thread until the view reaches its fragment destroy event.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class HealthQuestionnairePresenter extends BasePresenter<HealthQuestionnaireContract.Model, HealthQuestionnaireContract.View> {
    /**
     * Type sent with each question request. It stays null until setQuestionType is called, and
     * changing it affects only requests started afterwards.
     */
    private String questionType;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HealthQuestionnairePresenter(HealthQuestionnaireContract.Model model, HealthQuestionnaireContract.View rootView,
            RxErrorHandler mErrorHandler, Application mApplication, ImageLoader mImageLoader, AppManager mAppManager) {
        super(model, rootView);
        this.mErrorHandler = mErrorHandler;
        this.mApplication = mApplication;
        this.mImageLoader = mImageLoader;
        this.mAppManager = mAppManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected helpers are dropped so the presenter keeps no
        // references once the view is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void getQuestionData() {
        // RetryWithDelay(3, 2) resubscribes up to three more times, two seconds apart. Binding to
        // FragmentEvent.DESTROY disposes the stream so setQuestionData is never called after the
        // fragment is destroyed.
        mModel.getQuestionData(questionType)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<List<QuestionEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<QuestionEntity> data) {
                        // The list is handed over unchanged; the view does all rendering.
                        mRootView.setQuestionData(data);
                    }
                });
    }
}
