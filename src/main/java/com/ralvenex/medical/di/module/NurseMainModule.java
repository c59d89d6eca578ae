/*
 * Keeps the View supplied to the constructor and offers it to Dagger, along with an injected
 * NurseMainModel bound as the contract's Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.NurseMainContract;
import com.ralvenex.medical.mvp.model.NurseMainModel;

import dagger.Provides;

@dagger.Module
public class NurseMainModule {
    private NurseMainContract.View view;

    /**
     * 构建NurseMainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NurseMainModule(NurseMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NurseMainContract.View provideNurseMainView() {
        return this.view;
    }


    /**
     * The concrete NurseMainModel comes from Dagger; this method exposes it under the Model
     * interface with activity scope.
     */
    @ActivityScope
    @Provides
    NurseMainContract.Model provideNurseMainModel(NurseMainModel model) {
        return model;
    }
}
