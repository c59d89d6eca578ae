/*
 * An activity-scoped model with no data methods. It only holds Gson and Application, which are set
 * by field injection after construction and cleared in onDestroy.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.ralvenex.medical.mvp.contract.PatientsKinsfolkContract;

import javax.inject.Inject;

@ActivityScope
public class PatientsKinsfolkModel extends BaseModel implements PatientsKinsfolkContract.Model {
    /**
     * Not private, so the generated members injector in the same package can write it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public PatientsKinsfolkModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
