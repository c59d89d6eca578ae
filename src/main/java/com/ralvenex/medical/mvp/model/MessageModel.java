/*
 * Model for the message list. Its one request goes through ApiUserService, obtained from the
 * repository manager held by BaseModel, and returns messages in a ListWrapper inside a
 * BaseResponse. Gson and Application are kept until onDestroy clears them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.MessageContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.MessageEntity;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown before dropping the Gson and Application references.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<ListWrapper<MessageEntity>>> getMessageData(Map<String, String> params) {
        // The params map goes to the service unchanged, so the caller decides which keys are sent,
        // and no request is made until a caller subscribes.
        return mRepositoryManager.obtainRetrofitService(ApiUserService.class).getMessageData(params);
    }
}
