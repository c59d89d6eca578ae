/*
 * Dagger module for report reading. It binds ReportContract.View to the view given to its
 * constructor, and it binds ReportContract.Model to the ReportModel that Dagger supplies.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.ReportContract;
import com.ralvenex.medical.mvp.model.ReportModel;

import dagger.Provides;

@dagger.Module
public class ReportReadModule {
    /**
     * Set only in the constructor. provideReportReadView returns it without any change.
     */
    private ReportContract.View view;

    /**
     * 构建ReportReadModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReportReadModule(ReportContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReportContract.View provideReportReadView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReportContract.Model provideReportReadModel(ReportModel model) {
        return model;
    }
}
