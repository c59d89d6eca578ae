/*
 * Dagger module for the ReportFull screen. It keeps the view passed at construction and returns it
 * for ReportFullContract.View, and it returns the injected ReportFullModel for
 * ReportFullContract.Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.ReportFullContract;
import com.ralvenex.medical.mvp.model.ReportFullModel;

import dagger.Provides;

@dagger.Module
public class ReportFullModule {
    /**
     * Stored once by the constructor. provideReportFullView hands back this same reference each
     * time.
     */
    private ReportFullContract.View view;

    /**
     * 构建ReportFullModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReportFullModule(ReportFullContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportFullContract.View provideReportFullView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReportFullContract.Model provideReportFullModel(ReportFullModel model) {
        return model;
    }
}
