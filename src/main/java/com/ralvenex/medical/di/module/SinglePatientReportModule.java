/*
 * Dagger module for the single-patient report screen. It holds the view passed at construction and
 * exposes it as SinglePatientReportContract.View, and it exposes the injected
 * SinglePatientReportModel as SinglePatientReportContract.Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;
import com.ralvenex.medical.mvp.model.SinglePatientReportModel;

import dagger.Provides;

@dagger.Module
public class SinglePatientReportModule {
    /**
     * Assigned once in the constructor. provideSinglePatientReportView returns this reference each
     * time it is called.
     */
    private SinglePatientReportContract.View view;

    /**
     * 构建SinglePatientReportModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public SinglePatientReportModule(SinglePatientReportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SinglePatientReportContract.View provideSinglePatientReportView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SinglePatientReportContract.Model provideSinglePatientReportModel(SinglePatientReportModel model) {
        return model;
    }
}
