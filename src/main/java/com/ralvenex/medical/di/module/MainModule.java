/*
 * Dagger module for the main screen. It gives the graph the View passed to its constructor and
 * binds the Model contract to MainModel, which Dagger builds itself; both are ActivityScope, so a
 * component shares one of each.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.MainContract;
import com.ralvenex.medical.mvp.model.MainModel;

import dagger.Provides;

@dagger.Module
public class MainModule {
    private MainContract.View view;

    /**
     * 构建MainModule时,将View值传入
     *
     * @param view
     */
    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MainContract.View provideMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MainContract.Model provideMainModel(MainModel model) {
        // Taking MainModel as a parameter lets Dagger build it; the method only exposes it as the
        // contract type.
        return model;
    }
}
