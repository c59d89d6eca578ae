/*
 * Dagger module for the Transfer screen. It binds TransferContract.View to the view given at
 * construction, and it binds TransferContract.Model to the TransferModel that Dagger supplies.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.TransferContract;
import com.ralvenex.medical.mvp.model.TransferModel;

import dagger.Provides;

@dagger.Module
public class TransferModule {
    /**
     * Set by the constructor only. provideTransferView returns it unchanged on every call.
     */
    private TransferContract.View view;

    /**
     * 构建TransferModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TransferModule(TransferContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TransferContract.View provideTransferView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TransferContract.Model provideTransferModel(TransferModel model) {
        return model;
    }
}
