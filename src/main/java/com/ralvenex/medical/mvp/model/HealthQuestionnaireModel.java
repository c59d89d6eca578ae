/*
 * Model for the health questionnaire screen. It fetches question data over Retrofit through the
 * repository manager held by BaseModel, and keeps the injected Gson and Application until
 * onDestroy clears them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HealthQuestionnaireModel extends BaseModel implements HealthQuestionnaireContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HealthQuestionnaireModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then both references are dropped so the model no longer
        // keeps the Application or Gson alive.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<QuestionEntity>>> getQuestionData(String sn) {
        // Returns the service call's Observable as it is, so the request is sent only when a
        // caller subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getQuestionData();
    }
}
