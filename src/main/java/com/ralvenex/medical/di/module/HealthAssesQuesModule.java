/*
 * Supplies View and Model bindings for the HealthAssesQues screen to a Dagger component. The view
 * is passed in at construction, and the injectable HealthAssesQuesModel is exposed as its contract
 * interface.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;
import com.ralvenex.medical.mvp.model.HealthAssesQuesModel;

import dagger.Provides;

@dagger.Module
public class HealthAssesQuesModule {
    /**
     * Returned as is by the view binding, so a null view makes that binding throw when requested.
     */
    private HealthAssesQuesContract.View view;

    /**
     * 构建HealthAssesQuesModule时,将View值传入
     *
     * @param view
     */
    public HealthAssesQuesModule(HealthAssesQuesContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HealthAssesQuesContract.View provideHealthAssesQuesView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    HealthAssesQuesContract.Model provideHealthAssesQuesModel(HealthAssesQuesModel model) {
        return model;
    }
}
