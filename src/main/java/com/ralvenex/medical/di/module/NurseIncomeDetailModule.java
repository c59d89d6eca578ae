/*
 * Stores the View given at construction and supplies it to Dagger. It also binds an injected
 * NurseIncomeDetailModel as the contract's Model, so dependents receive both through the
 * NurseIncomeDetailContract types.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;
import com.ralvenex.medical.mvp.model.NurseIncomeDetailModel;

import dagger.Provides;

@dagger.Module
public class NurseIncomeDetailModule {
    private NurseIncomeDetailContract.View view;

    /**
     * 构建NurseIncomeDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public NurseIncomeDetailModule(NurseIncomeDetailContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    NurseIncomeDetailContract.View provideNurseIncomeDetailView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    NurseIncomeDetailContract.Model provideNurseIncomeDetailModel(NurseIncomeDetailModel model) {
        return model;
    }
}
