/*
 * Supplies the doctor-patients screen's View and Model bindings to a Dagger component. The view is
 * passed in at construction, and the injectable DoctorPatientsModel is exposed as its contract
 * interface.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;
import com.ralvenex.medical.mvp.model.DoctorPatientsModel;

import dagger.Provides;

@dagger.Module
public class DoctorPatientsModule {
    /**
     * Returned as is by the view binding, so a null view makes that binding throw when requested.
     */
    private DoctorPatientsContract.View view;

    /**
     * 构建DoctorPatientsModule时,将View值传入
     *
     * @param view
     */
    public DoctorPatientsModule(DoctorPatientsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DoctorPatientsContract.View provideDoctorPatientsView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    DoctorPatientsContract.Model provideDoctorPatientsModel(DoctorPatientsModel model) {
        return model;
    }
}
