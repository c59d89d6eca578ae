/*
 * Fetches a single HealthQuestionEntity result for one question set and item through
 * ApiStepService. The method name differs from the service's: getQuestionData calls
 * getQuestionResultData. Gson and Application are cleared in onDestroy after the base teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class HealthQuestionWatchModel extends BaseModel implements HealthQuestionWatchContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HealthQuestionWatchModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<HealthQuestionEntity>> getQuestionData(String setId, String itemId) {
        // The arguments are passed unchecked in the same order, setId then itemId, and the
        // response wraps one entity rather than a list.
        return mRepositoryManager.obtainRetrofitService(ApiStepService.class).getQuestionResultData(setId,itemId);
    }
}
