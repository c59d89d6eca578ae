/*
 * Gets inspection master records for a report screen. It sends a table name to a Retrofit service
 * that it takes from the repository manager. The model is activity-scoped, keeps the injected Gson
 * and Application, and releases both in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.ReportFullContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class ReportFullModel extends BaseModel implements ReportFullContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger passes all three dependencies here. The repository manager goes to BaseModel, which
     * holds it as mRepositoryManager for the request below.
     */
    @Inject
    public ReportFullModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After these lines, any later use of the Gson or Application in this model would find
        // null.
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取主表数据
     */
    @Override
    public Observable<BaseResponse<List<ReportProjectEntity>>> getInspectMasterData(String tabName) {
        // tabName is passed on unchanged. The service's Observable is returned as it is, with no
        // mapping or error handling added, so the subscriber must unwrap the BaseResponse list
        // itself.
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class)
                .getInspectMasterData(tabName);
    }
}
