/*
 * Dagger component with ActivityScope that combines DoctorPatientsModule and objects exposed by
 * AppComponent to fill injected fields of DoctorPatientsActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.DoctorPatientsModule;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DoctorPatientsModule.class, dependencies = AppComponent.class)
public interface DoctorPatientsComponent {
    void inject(DoctorPatientsActivity activity);
}
