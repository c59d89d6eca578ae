/*
 * Fetches medical records through ApiHealthFileService, passing the caller's map as the request
 * parameters. The response holds its MedicalEntity items inside a ListWrapper rather than a plain
 * list. Gson and Application are kept as fields and cleared in onDestroy after the base class's
 * teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;
import com.ralvenex.medical.mvp.model.api.service.ApiHealthFileService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class HealthMedicalListModel extends BaseModel implements HealthMedicalListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HealthMedicalListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<ListWrapper<MedicalEntity>>> getMedicalRecord(Map<String,String> map) {
        // The map goes to the service as is; the model adds and checks nothing, so its content is
        // set entirely by the caller.
        return mRepositoryManager.obtainRetrofitService(ApiHealthFileService.class).getMedicalRecord(map);
    }
}
