/*
 * Dagger component that, under ActivityScope, injects NurseIncomeDetailFragment with bindings from
 * NurseIncomeDetailModule plus those exposed by AppComponent.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.NurseIncomeDetailModule;
import com.ralvenex.medical.mvp.ui.fragment.NurseIncomeDetailFragment;

import dagger.Component;

@ActivityScope
@Component(modules = NurseIncomeDetailModule.class, dependencies = AppComponent.class)
public interface NurseIncomeDetailComponent {
    void inject(NurseIncomeDetailFragment fragment);
}
