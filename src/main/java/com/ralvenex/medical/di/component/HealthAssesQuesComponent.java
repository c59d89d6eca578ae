/*
 * Dagger component with ActivityScope that combines HealthAssesQuesModule and objects exposed by
 * AppComponent to fill injected fields of HealthAssesQuesActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.HealthAssesQuesModule;
import com.ralvenex.medical.mvp.ui.activity.HealthAssesQuesActivity;

import dagger.Component;

@ActivityScope
@Component(modules = HealthAssesQuesModule.class, dependencies = AppComponent.class)
public interface HealthAssesQuesComponent {
    void inject(HealthAssesQuesActivity activity);
}
