/*
 * Loads the list of DtdServiceEntity records through ApiUserService, forwarding the caller's query
 * map as the request parameters. Gson and Application are stored at construction and nulled in
 * onDestroy once the base class has finished its teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DtdServiceEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DtdServiceModel extends BaseModel implements DtdServiceActivityContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DtdServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<DtdServiceEntity>>> getDtdService(Map<String,String> query) {
        // Unlike the doctor-patients model, nothing is added to the map here, so the request
        // carries only the keys the caller put in. Building the observable does not start the
        // request by itself.
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getDtdService(query);
    }
}
