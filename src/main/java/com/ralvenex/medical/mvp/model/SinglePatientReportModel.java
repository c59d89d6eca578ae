/*
 * Adds no request methods of its own. The activity-scoped model keeps the repository manager
 * through BaseModel. It receives Gson and Application by field injection after construction and
 * drops both in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;

import javax.inject.Inject;

@ActivityScope
public class SinglePatientReportModel extends BaseModel implements SinglePatientReportContract.Model {
    /**
     * Package-private so SinglePatientReportModel_MembersInjector can assign it directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SinglePatientReportModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
