/*
 * Dagger module for the login screen. It gives the graph the View passed to its constructor and
 * binds the Model contract to LoginModel, which Dagger builds itself; both are ActivityScope, so a
 * component shares one of each.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.LoginContract;
import com.ralvenex.medical.mvp.model.LoginModel;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private LoginContract.View view;

    /**
     * 构建LoginModule时,将View值传入
     *
     * @param view
     */
    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View provideLoginView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    LoginContract.Model provideLoginModel(LoginModel model) {
        // Taking LoginModel as a parameter lets Dagger build it; the method only exposes it as the
        // contract type.
        return model;
    }
}
