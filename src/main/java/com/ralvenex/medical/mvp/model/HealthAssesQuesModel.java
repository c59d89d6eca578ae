/*
 * Retrieves the list of QuestionEntity items for the HealthAssesQues screen by calling
 * getHealthAssesQuestions on ApiStepService. The request takes no parameters, so each call asks
 * the same endpoint. The Gson and Application fields are cleared in onDestroy after the base
 * teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HealthAssesQuesModel extends BaseModel implements HealthAssesQuesContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HealthAssesQuesModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<QuestionEntity>>> getHealthAssesQuestions() {
        // A new observable is returned on every call, and subscribing to it runs the request, so
        // two subscriptions mean two requests.
        return mRepositoryManager.obtainRetrofitService(ApiStepService.class).getHealthAssesQuestions();
    }
}
