/*
 * Dagger component with ActivityScope that builds MainModule's bindings on top of AppComponent and
 * injects them into DoctorMainActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.MainModule;
import com.ralvenex.medical.mvp.ui.activity.DoctorMainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(DoctorMainActivity activity);
}
