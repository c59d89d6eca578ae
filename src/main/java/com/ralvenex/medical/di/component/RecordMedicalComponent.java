/*
 * Dagger component with ActivityScope that combines RecordMedicalModule and objects exposed by
 * AppComponent to fill injected fields of RecordMedicalActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.RecordMedicalModule;
import com.ralvenex.medical.mvp.ui.activity.health.RecordMedicalActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RecordMedicalModule.class, dependencies = AppComponent.class)
public interface RecordMedicalComponent {
    void inject(RecordMedicalActivity activity);
}
