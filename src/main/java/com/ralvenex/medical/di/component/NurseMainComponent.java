/*
 * Dagger component with ActivityScope that builds NurseMainModule's bindings on top of
 * AppComponent and injects them into NurseMainActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.NurseMainModule;
import com.ralvenex.medical.mvp.ui.activity.NurseMainActivity;

import dagger.Component;

@ActivityScope
@Component(modules = NurseMainModule.class, dependencies = AppComponent.class)
public interface NurseMainComponent {
    void inject(NurseMainActivity activity);
}
