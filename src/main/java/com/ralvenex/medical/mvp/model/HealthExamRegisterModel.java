/*
 * Fetches the data for the HealthExamRegister screen as a list of QuestionEntity items, the same
 * entity type the health assessment questions use, through ApiStepService's getExamRegisterData.
 * The request takes no arguments, and onDestroy clears Gson and Application after the base
 * teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.QuestionEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HealthExamRegisterModel extends BaseModel implements HealthExamRegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HealthExamRegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<QuestionEntity>>> getExamRegisterData() {
        // The observable is returned untouched, so response handling and threading are left to the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(ApiStepService.class).getExamRegisterData();
    }
}
