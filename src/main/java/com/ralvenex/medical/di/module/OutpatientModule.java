/*
 * Stores the View passed in at construction and supplies it to Dagger, together with an injected
 * OutpatientModel bound as the contract's Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.OutpatientContract;
import com.ralvenex.medical.mvp.model.OutpatientModel;

import dagger.Provides;

@dagger.Module
public class OutpatientModule {
    private OutpatientContract.View view;

    /**
     * 构建OutpatientModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public OutpatientModule(OutpatientContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    OutpatientContract.View provideOutpatientView() {
        return this.view;
    }


    /**
     * Dagger builds OutpatientModel; this method exposes it as the Model interface, and activity
     * scope lets one scoped component share it.
     */
    @ActivityScope
    @Provides
    OutpatientContract.Model provideOutpatientModel(OutpatientModel model) {
        return model;
    }
}
