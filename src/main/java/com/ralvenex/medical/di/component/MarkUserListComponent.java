/*
 * Dagger component with ActivityScope that combines MarkUserListModule and objects exposed by
 * AppComponent to fill injected fields of MarkUserListActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.MarkUserListModule;
import com.ralvenex.medical.mvp.ui.activity.expert.MarkUserListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = MarkUserListModule.class, dependencies = AppComponent.class)
public interface MarkUserListComponent {
    void inject(MarkUserListActivity activity);
}
