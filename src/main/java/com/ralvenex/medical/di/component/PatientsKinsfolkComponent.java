/*
 * Dagger component with ActivityScope that combines PatientsKinsfolkModule and objects exposed by
 * AppComponent to fill injected fields of PatientsKinsfolkActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.PatientsKinsfolkModule;
import com.ralvenex.medical.mvp.ui.activity.PatientsKinsfolkActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PatientsKinsfolkModule.class, dependencies = AppComponent.class)
public interface PatientsKinsfolkComponent {
    void inject(PatientsKinsfolkActivity activity);
}
