/*
 * Dagger module for the home screen. It gives the graph the View passed to its constructor and
 * binds the Model contract to HomeModel, which Dagger builds itself; both are ActivityScope, so a
 * component shares one of each.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HomeContract;
import com.ralvenex.medical.mvp.model.HomeModel;

import dagger.Provides;

@dagger.Module
public class HomeModule {
    private HomeContract.View view;

    /**
     * 构建HomeModule时,将View值传入
     *
     * @param view
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    HomeContract.View provideHomeView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    HomeContract.Model provideHomeModel(HomeModel model) {
        // Taking HomeModel as a parameter lets Dagger build it; the method only exposes it as the
        // contract type.
        return model;
    }
}
