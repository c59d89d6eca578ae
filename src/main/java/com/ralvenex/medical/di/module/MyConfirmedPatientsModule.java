/*
 * Holds the View passed to its constructor and exposes it for injection. It also exposes an
 * injected MyConfirmedPatientsModel, typed as the contract's Model, to anything that depends on
 * these contract types.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;
import com.ralvenex.medical.mvp.model.MyConfirmedPatientsModel;

import dagger.Provides;

@dagger.Module
public class MyConfirmedPatientsModule {
    private MyConfirmedPatientsContract.View view;

    /**
     * 构建MyConfirmedPatientsModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MyConfirmedPatientsModule(MyConfirmedPatientsContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MyConfirmedPatientsContract.View provideMyConfirmedPatientsView() {
        return this.view;
    }


    /**
     * Dagger constructs MyConfirmedPatientsModel; this method only binds it to the Model interface
     * under activity scope.
     */
    @ActivityScope
    @Provides
    MyConfirmedPatientsContract.Model provideMyConfirmedPatientsModel(MyConfirmedPatientsModel model) {
        return model;
    }
}
