/*
 * Dagger module that binds the PatientsKinsfolk screen's View and Model contracts. It returns the
 * view given at construction, and it returns the PatientsKinsfolkModel that Dagger builds as the
 * contract Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.PatientsKinsfolkContract;
import com.ralvenex.medical.mvp.model.PatientsKinsfolkModel;

import dagger.Provides;

@dagger.Module
public class PatientsKinsfolkModule {
    /**
     * Set once by the constructor. Every call to providePatientsKinsfolkView returns it unchanged.
     */
    private PatientsKinsfolkContract.View view;

    /**
     * 构建PatientsKinsfolkModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public PatientsKinsfolkModule(PatientsKinsfolkContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PatientsKinsfolkContract.View providePatientsKinsfolkView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PatientsKinsfolkContract.Model providePatientsKinsfolkModel(PatientsKinsfolkModel model) {
        return model;
    }
}
