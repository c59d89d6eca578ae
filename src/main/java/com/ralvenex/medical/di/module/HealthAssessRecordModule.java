/*
 * Supplies View and Model bindings for the HealthAssessRecord screen to a Dagger component. The
 * view is handed in through the constructor, and the injectable HealthAssessRecordModel is exposed
 * as the contract's Model interface.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;
import com.ralvenex.medical.mvp.model.HealthAssessRecordModel;

import dagger.Provides;

@dagger.Module
public class HealthAssessRecordModule {
    /**
     * Returned as is by the view binding, so a null view makes that binding throw when requested.
     */
    private HealthAssessRecordContract.View view;

    /**
     * 构建HealthAssessRecordModule时,将View值传入
     *
     * @param view
     */
    public HealthAssessRecordModule(HealthAssessRecordContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HealthAssessRecordContract.View provideHealthAssessRecordView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    HealthAssessRecordContract.Model provideHealthAssessRecordModel(HealthAssessRecordModel model) {
        return model;
    }
}
