/*
 * Requests income detail records from the user API service for a screen bound to the activity
 * scope. Gson and Application come in through the constructor and are released in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.NurseIncomeDetailEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * 护士个人-个人收入详情Model
 */
@ActivityScope
public class NurseIncomeDetailModel extends BaseModel implements NurseIncomeDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public NurseIncomeDetailModel(IRepositoryManager repositoryManager, Gson mGson, Application mApplication) {
        super(repositoryManager);
        this.mGson = mGson;
        this.mApplication = mApplication;
    }

    /**
     * After the base cleanup both fields become null, so the model is not meant to be used again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Forwards type to the service's getIncomeRecord and returns that Observable with no threading
     * or error handling added.
     */
    @Override
    public Observable<BaseResponse<List<NurseIncomeDetailEntity>>> getIncomeRecord(String userid, String type) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getIncomeRecord(type);
    }
}
