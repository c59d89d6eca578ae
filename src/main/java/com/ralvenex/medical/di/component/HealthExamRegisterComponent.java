/*
 * Dagger component with ActivityScope that combines HealthExamRegisterModule and objects exposed
 * by AppComponent to fill injected fields of HealthExamRegisterActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.HealthExamRegisterModule;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthExamRegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HealthExamRegisterModule.class, dependencies = AppComponent.class)
public interface HealthExamRegisterComponent {
    void inject(HealthExamRegisterActivity activity);
}
