/*
 * Dagger module for the RecordMedical screen. It keeps the view passed to its constructor and
 * exposes it as RecordMedicalContract.View, and it exposes the injected RecordMedicalModel as
 * RecordMedicalContract.Model.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.RecordMedicalModel;

import dagger.Provides;

@dagger.Module
public class RecordMedicalModule {
    /**
     * Assigned only in the constructor. provideRecordMedicalView returns it as is.
     */
    private RecordMedicalContract.View view;

    /**
     * 构建RecordMedicalModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RecordMedicalModule(RecordMedicalContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecordMedicalContract.View provideRecordMedicalView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    RecordMedicalContract.Model provideRecordMedicalModel(RecordMedicalModel model) {
        return model;
    }
}
