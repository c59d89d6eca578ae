/*
 * Dagger members injector that sets the presenter on the record activity through the base
 * activity's injector. create builds one from a presenter provider, and injectMembers fills
 * mPresenter on each instance it is given.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HealthAssessRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthAssessRecordActivity_MembersInjector implements MembersInjector<HealthAssessRecordActivity> {
    private final Provider<HealthAssessRecordPresenter> mPresenterProvider;

    public HealthAssessRecordActivity_MembersInjector(Provider<HealthAssessRecordPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HealthAssessRecordActivity> create(Provider<HealthAssessRecordPresenter> mPresenterProvider) {
        return new HealthAssessRecordActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HealthAssessRecordActivity instance) {
        // Whether each call gets a new presenter or a shared one is decided by the provider's
        // scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
