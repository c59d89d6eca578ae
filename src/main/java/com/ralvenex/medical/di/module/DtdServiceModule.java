/*
 * Supplies View and Model bindings for the DtdServiceActivityContract screen to a Dagger
 * component. The view arrives through the constructor, and the injectable DtdServiceModel is
 * exposed as the contract's Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;
import com.ralvenex.medical.mvp.model.DtdServiceModel;

import dagger.Provides;

@dagger.Module
public class DtdServiceModule {
    /**
     * Returned as is by the view binding, so a null view makes that binding throw when requested.
     */
    private DtdServiceActivityContract.View view;

    /**
     * 构建DtdServiceModule时,将View值传入
     * @param view
     */
    public DtdServiceModule(DtdServiceActivityContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DtdServiceActivityContract.View provideDtdServiceView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    DtdServiceActivityContract.Model provideDtdServiceModel(DtdServiceModel model) {
        return model;
    }
}
