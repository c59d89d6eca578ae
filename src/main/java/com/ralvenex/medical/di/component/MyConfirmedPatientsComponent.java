/*
 * Dagger component with ActivityScope that combines MyConfirmedPatientsModule and objects exposed
 * by AppComponent to fill injected fields of MyConfirmedPatientsActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.MyConfirmedPatientsModule;
import com.ralvenex.medical.mvp.ui.activity.doctor.MyConfirmedPatientsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MyConfirmedPatientsModule.class, dependencies = AppComponent.class)
public interface MyConfirmedPatientsComponent {
    void inject(MyConfirmedPatientsActivity activity);
}
