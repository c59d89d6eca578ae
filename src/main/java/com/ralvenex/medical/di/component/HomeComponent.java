/*
 * Dagger component that, under ActivityScope, injects DoctorHomeFragment with bindings from
 * HomeModule plus those exposed by AppComponent.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.HomeModule;
import com.ralvenex.medical.mvp.ui.fragment.DoctorHomeFragment;

import dagger.Component;

@ActivityScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(DoctorHomeFragment fragment);
}
