/*
 * Gets readable report entries by sending a map of request parameters to
 * ApiUserService.getReportRead through the repository manager. Its constructor takes only the
 * repository manager. Gson and Application are set afterwards by field injection, so those two
 * fields stay null until injection has run.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.ReportContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ReportModel extends BaseModel implements ReportContract.Model {

    /**
     * Package-private rather than private so that ReportModel_MembersInjector, in the same
     * package, can assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<List<ReportEntity>>> getReportRead(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class)
                .getReportRead(params);
    }
}
