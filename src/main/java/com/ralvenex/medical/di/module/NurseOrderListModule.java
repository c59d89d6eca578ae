/*
 * Holds the View given at construction and provides it to Dagger. It also binds an injected
 * NurseOrderListModel as the contract's Model for dependents that use the NurseOrderListContract
 * types.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.NurseOrderListContract;
import com.ralvenex.medical.mvp.model.NurseOrderListModel;

import dagger.Provides;

@dagger.Module
public class NurseOrderListModule {
    private NurseOrderListContract.View view;

    /**
     * 构建NurseOrderListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NurseOrderListModule(NurseOrderListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NurseOrderListContract.View provideNurseOrderListView() {
        return this.view;
    }


    /**
     * Dagger creates NurseOrderListModel; this method only presents it as the contract Model,
     * scoped to the activity.
     */
    @ActivityScope
    @Provides
    NurseOrderListContract.Model provideNurseOrderListModel(NurseOrderListModel model) {
        return model;
    }
}
