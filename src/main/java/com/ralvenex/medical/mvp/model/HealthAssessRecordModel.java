/*
 * Loads the health assessment records for one uuid through ApiStepService and returns the
 * service's observable of a HealthAssessRecordEntity list as is. Gson and Application are held
 * from construction and set to null in onDestroy after the base class tears down.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.HealthAssessRecordEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class HealthAssessRecordModel extends BaseModel implements HealthAssessRecordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HealthAssessRecordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<HealthAssessRecordEntity>>> getHealthAssessRecord(String uuid) {
        // The uuid is passed on without checks, so a null or empty value reaches the service as
        // given.
        return mRepositoryManager.obtainRetrofitService(ApiStepService.class).getHealthAssessRecord(uuid);
    }
}
