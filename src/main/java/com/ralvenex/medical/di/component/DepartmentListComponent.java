/*
 * Dagger component with ActivityScope that combines DepartmentListModule and objects exposed by
 * AppComponent to fill injected fields of DepartmentListActivity.
 */
package com.ralvenex.medical.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.di.module.DepartmentListModule;
import com.ralvenex.medical.mvp.ui.activity.department.DepartmentListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = DepartmentListModule.class, dependencies = AppComponent.class)
public interface DepartmentListComponent {
    void inject(DepartmentListActivity activity);
}
