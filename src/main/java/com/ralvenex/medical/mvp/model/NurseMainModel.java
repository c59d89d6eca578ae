/*
 * Fetches order records for the nurse home screen by handing a parameter map to the user API
 * service. The orders come back as a ListWrapper of NurseOrderListEntity inside a BaseResponse.
 * The constructor keeps injected Gson and Application references until onDestroy clears them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.NurseMainContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 护士端首页订单列表Model
 */
@ActivityScope
public class NurseMainModel extends BaseModel implements NurseMainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NurseMainModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * Runs the base cleanup first, then nulls both references, which leaves the instance unusable
     * for anything that needs them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Uses the same getNurseList endpoint as the order list page's model. The map is passed
     * through untouched and the Observable is returned as is.
     */
    @Override
    public Observable<BaseResponse<ListWrapper<NurseOrderListEntity>>> getNurseList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getNurseList(params);
    }
}
