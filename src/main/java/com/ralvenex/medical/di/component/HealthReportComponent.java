/*
 * Dagger component with ActivityScope that reuses RecordMedicalModule, together with
 * AppComponent's exposed objects, to fill injected fields of HealthReportActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.RecordMedicalModule;
import com.ralvenex.medical.mvp.ui.activity.health.HealthReportActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RecordMedicalModule.class, dependencies = AppComponent.class)
public interface HealthReportComponent {
    void inject(HealthReportActivity activity);
}
