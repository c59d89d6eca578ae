/*
 * Fetches a doctor's patient list through ApiUserService, sending the caller's query map as the
 * request parameters. getDoctorPatients may add an isOrganization entry to that map first, and
 * onDestroy clears the Gson and Application fields after the base teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class DoctorPatientsModel extends BaseModel implements DoctorPatientsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DoctorPatientsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<MyPatientsEntity>>> getDoctorPatients(Map<String,String> query, int isOrganization) {
        // Zero leaves the flag out: isOrganization 0 sends the map as given, while 1 adds
        // isOrganization="1". The entry is written into the caller's own map, so that map must be
        // mutable and still holds the entry afterwards.
        if(isOrganization != 0){
            query.put("isOrganization", String.valueOf(isOrganization));
        }
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getDoctorPatients(query);
    }
}
