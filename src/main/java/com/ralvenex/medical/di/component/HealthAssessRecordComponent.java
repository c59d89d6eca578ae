/*
 * Dagger component with ActivityScope that combines HealthAssessRecordModule and objects exposed
 * by AppComponent to fill injected fields of HealthAssessRecordActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.HealthAssessRecordModule;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthAssessRecordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HealthAssessRecordModule.class, dependencies = AppComponent.class)
public interface HealthAssessRecordComponent {
    void inject(HealthAssessRecordActivity activity);
}
