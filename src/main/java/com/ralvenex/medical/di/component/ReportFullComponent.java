/*
 * Dagger component with ActivityScope that builds ReportFullModule's bindings on top of
 * AppComponent and injects them into ReportFullActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.ReportFullModule;
import com.ralvenex.medical.mvp.ui.activity.doctor.ReportFullActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ReportFullModule.class, dependencies = AppComponent.class)
public interface ReportFullComponent {
    void inject(ReportFullActivity activity);
}
