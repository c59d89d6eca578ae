/*
 * Dagger module that binds the list screen's contracts under ActivityScope. The View binding is
 * the object given to the constructor. The Model binding is whatever HealthMedicalListModel Dagger
 * builds and passes in.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;
import com.ralvenex.medical.mvp.model.HealthMedicalListModel;

import dagger.Provides;

/**
 * 诊次列表
 */
@dagger.Module
public class HealthMedicalListModule {
    /**
     * Stored as given. If it is null, the view factory's null check throws when the view is first
     * requested.
     */
    private HealthMedicalListContract.View view;

    /**
     * 构建HealthMedicalListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public HealthMedicalListModule(HealthMedicalListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HealthMedicalListContract.View provideHealthMedicalListView() {
        return this.view;
    }


    /**
     * Returns the injected model unchanged, so its concrete class decides all Model behaviour.
     */
    @ActivityScope
    @Provides
    HealthMedicalListContract.Model provideHealthMedicalListModel(HealthMedicalListModel model) {
        return model;
    }
}
