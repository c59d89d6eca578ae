/*
 * Fetches the list of confirmed patients for an activity-scoped screen by passing a request
 * parameter map straight to the user API service. Its Gson and Application references arrive
 * through the injected constructor and are dropped in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MyConfirmedPatientsModel extends BaseModel implements MyConfirmedPatientsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyConfirmedPatientsModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }


    /**
     * Runs the base cleanup first, then nulls both held references, so anything that reads mGson
     * or mApplication after this point gets null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns the service's Observable as is, with no threading, caching or error mapping added
     * here, and passes the map through unchanged.
     */
    @Override
    public Observable<BaseResponse<List<MyPatientsEntity>>> getMyConfirmedPatients(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getMyConfirmedPatients(params);
    }
}
