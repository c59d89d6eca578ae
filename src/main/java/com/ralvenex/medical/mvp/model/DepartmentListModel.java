/*
 * Supplies the department list to its presenter by asking the repository manager for the
 * ApiStepService Retrofit interface and returning that call's observable unchanged. The Gson and
 * Application passed in are kept as fields and set to null in onDestroy, after the base class has
 * done its own teardown.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.DepartmentListContract;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class DepartmentListModel extends BaseModel implements DepartmentListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public DepartmentListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<DepartmentEntity>>> getDepartmentList() {
        // Only the observable is built here; as with Retrofit's RxJava calls, the request runs
        // when something subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiStepService.class).getDepartmentList();
    }
}
