/*
 * Dagger component that, under ActivityScope, injects NurseOrderListFragment with bindings from
 * NurseOrderListModule plus those exposed by AppComponent.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.NurseOrderListModule;
import com.ralvenex.medical.mvp.ui.fragment.NurseOrderListFragment;

import dagger.Component;

@ActivityScope
@Component(modules = NurseOrderListModule.class, dependencies = AppComponent.class)
public interface NurseOrderListComponent {
    void inject(NurseOrderListFragment fragment);
}
