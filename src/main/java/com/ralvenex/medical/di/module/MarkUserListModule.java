/*
 * Keeps the View handed to the constructor and offers it to Dagger, together with an injected
 * MarkUserListModel exposed as the contract's Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.MarkUserListContract;
import com.ralvenex.medical.mvp.model.MarkUserListModel;

import dagger.Provides;

@dagger.Module
public class MarkUserListModule {
    private MarkUserListContract.View view;

    /**
     * 构建MarkUserListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MarkUserListModule(MarkUserListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MarkUserListContract.View provideMarkUserListView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    MarkUserListContract.Model provideMarkUserListModel(MarkUserListModel model) {
        return model;
    }
}
