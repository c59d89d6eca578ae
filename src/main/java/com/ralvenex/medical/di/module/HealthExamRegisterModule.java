/*
 * Supplies View and Model bindings for the HealthExamRegister screen to a Dagger component. The
 * view is handed in through the constructor, and the injectable HealthExamRegisterModel is exposed
 * as the contract's Model interface.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;
import com.ralvenex.medical.mvp.model.HealthExamRegisterModel;

import dagger.Provides;

@dagger.Module
public class HealthExamRegisterModule {
    /**
     * Returned as is by the view binding, so a null view makes that binding throw when requested.
     */
    private HealthExamRegisterContract.View view;

    /**
     * 构建HealthExamRegisterModule时,将View值传入
     *
     * @param view
     */
    public HealthExamRegisterModule(HealthExamRegisterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HealthExamRegisterContract.View provideHealthExamRegisterView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    HealthExamRegisterContract.Model provideHealthExamRegisterModel(HealthExamRegisterModel model) {
        return model;
    }
}
