/*
 * Declares a Dagger component that injects a SinglePatientReportActivity, combining AppComponent's
 * exposed bindings with SinglePatientReportModule. ActivityScope bindings are kept once per
 * component instance.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.SinglePatientReportModule;
import com.ralvenex.medical.mvp.ui.activity.SinglePatientReportActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = SinglePatientReportModule.class)
public interface SinglePatientReportComponent {
    void inject(SinglePatientReportActivity activity);
}
