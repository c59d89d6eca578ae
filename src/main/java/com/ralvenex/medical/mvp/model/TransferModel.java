/*
 * Implements TransferContract.Model but adds no data methods. It takes the repository manager,
 * Gson and Application through its constructor. The repository manager goes to BaseModel, and the
 * other two are held here until onDestroy clears them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.TransferContract;

import javax.inject.Inject;

@ActivityScope
public class TransferModel extends BaseModel implements TransferContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TransferModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
}
