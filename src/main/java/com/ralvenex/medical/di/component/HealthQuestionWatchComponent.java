/*
 * Dagger component that, under ActivityScope, injects HealthQuestionWatchFragment with bindings
 * from HealthQuestionWatchModule plus those exposed by AppComponent.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.HealthQuestionWatchModule;
import com.ralvenex.medical.mvp.ui.fragment.HealthQuestionWatchFragment;

import dagger.Component;

@ActivityScope
@Component(modules = HealthQuestionWatchModule.class, dependencies = AppComponent.class)
public interface HealthQuestionWatchComponent {
    void inject(HealthQuestionWatchFragment fragment);
}
