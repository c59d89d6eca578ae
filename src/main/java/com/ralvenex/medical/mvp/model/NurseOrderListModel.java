/*
 * Loads the records for the nurse order list page by passing a parameter map to the user API
 * service's getNurseList endpoint, which returns a ListWrapper of orders inside a BaseResponse.
 * Gson and Application are received through the injected constructor and released in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.NurseOrderListContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 护士订单列表页Model
 */
@ActivityScope
public class NurseOrderListModel extends BaseModel implements NurseOrderListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NurseOrderListModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Base cleanup runs before the fields are nulled, and the model should be treated as finished
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Makes the same request as NurseMainModel does. The Observable comes back with no threading
     * or error handling added here.
     */
    @Override
    public Observable<BaseResponse<ListWrapper<NurseOrderListEntity>>> getNurseList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getNurseList(params);
    }
}
