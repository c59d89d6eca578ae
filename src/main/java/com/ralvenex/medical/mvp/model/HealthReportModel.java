/*
 * Model for the health report screen that defines no requests of its own. The repository manager
 * arrives through the constructor, while Gson and Application are set as fields after
 * construction.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.HealthReportContract;

import javax.inject.Inject;

@ActivityScope
public class HealthReportModel extends BaseModel implements HealthReportContract.Model {
    /**
     * Package-private so the members injector in this package can assign it, and null until that
     * injector runs.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HealthReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
