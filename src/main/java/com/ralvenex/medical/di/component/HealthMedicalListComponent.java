/*
 * Dagger component with ActivityScope that combines HealthMedicalListModule and objects exposed by
 * AppComponent to fill injected fields of HealthMedicalListActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.HealthMedicalListModule;
import com.ralvenex.medical.mvp.ui.activity.health.HealthMedicalListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HealthMedicalListModule.class, dependencies = AppComponent.class)
public interface HealthMedicalListComponent {
    void inject(HealthMedicalListActivity activity);
}
