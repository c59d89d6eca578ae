/*
 * Model for a list of users waiting to be marked, fetched page by page through ApiExpertService.
 * It gets that service from the repository manager held by BaseModel, and keeps Gson and
 * Application until onDestroy clears them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.MarkUserListContract;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.MarkUserEntity;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class MarkUserListModel extends BaseModel implements MarkUserListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MarkUserListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResponse<List<MarkUserEntity>>> getWaitMarkUserData(int page) {
        // The page number goes to the service unchanged, with no bounds check here, and the
        // returned Observable sends its request only when a caller subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiExpertService.class).getWaitMarkUserData(page);
    }
}
