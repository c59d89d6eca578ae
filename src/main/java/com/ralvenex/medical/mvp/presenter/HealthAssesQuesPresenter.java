/*
 * Fetches the questions for the health assessment and passes them to the view through
 * setHealthAssesQuestions. The request takes no parameters, so its content is decided entirely by
 * the model. Scheduling comes from RxUtils.applySchedulers with no retry. The four collaborators
 * come through the constructor and are cleared in onDestroy after the base teardown.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class HealthAssesQuesPresenter extends BasePresenter<HealthAssesQuesContract.Model, HealthAssesQuesContract.View> {
    /**
     * This field is handed to the subscriber on each request and is null once onDestroy has run.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public HealthAssesQuesPresenter(HealthAssesQuesContract.Model model
            , HealthAssesQuesContract.View rootView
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
        // Cleared after the base teardown, so the base teardown still sees the fields set;
        // afterwards the presenter holds none of them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void getHealthAssesQuestions() {
        // Has no arguments, so repeated calls request the same question set each time.
        mModel.getHealthAssesQuestions()
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ResponseBoxSubscriber<List<QuestionEntity>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<QuestionEntity> data) {
                        mRootView.setHealthAssesQuestions(data);
                    }
                });
    }

}
