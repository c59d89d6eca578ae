/*
 * Supplies the department-list screen's View and Model bindings to a Dagger component. The view
 * comes in through the constructor, and the injectable DepartmentListModel is exposed as its
 * contract interface.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.DepartmentListContract;
import com.ralvenex.medical.mvp.model.DepartmentListModel;

import dagger.Provides;

@dagger.Module
public class DepartmentListModule {
    /**
     * Returned as is by the view binding, so a null view makes that binding throw when requested.
     */
    private DepartmentListContract.View view;

    /**
     * 构建DepartmentListModule时,将View值传入
     *
     * @param view
     */
    public DepartmentListModule(DepartmentListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DepartmentListContract.View provideDepartmentListView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    DepartmentListContract.Model provideDepartmentListModel(DepartmentListModel model) {
        return model;
    }
}
