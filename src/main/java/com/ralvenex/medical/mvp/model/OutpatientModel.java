/*
 * Fetches outpatient records by passing a parameter map to the user API service. Unlike the
 * constructor-injected models, Gson and Application are field-injected after construction, so they
 * are still null inside the constructor.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.OutpatientContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.OutpatientEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class OutpatientModel extends BaseModel implements OutpatientContract.Model {
    /**
     * Package-private so the generated members injector in this package can assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public OutpatientModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Needs only the repository manager from the constructor, so it works even if field injection
     * has not happened.
     */
    @Override
    public Observable<BaseResponse<List<OutpatientEntity>>> getOutPatient(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getOutPatient(params);
    }
}
