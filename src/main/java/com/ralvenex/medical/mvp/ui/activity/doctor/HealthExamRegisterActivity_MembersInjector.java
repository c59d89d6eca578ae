/*
 * Dagger members injector that puts a presenter taken from the supplied provider into the
 * activity's inherited mPresenter field.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HealthExamRegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthExamRegisterActivity_MembersInjector implements MembersInjector<HealthExamRegisterActivity> {
    private final Provider<HealthExamRegisterPresenter> mPresenterProvider;

    public HealthExamRegisterActivity_MembersInjector(Provider<HealthExamRegisterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HealthExamRegisterActivity> create(
            Provider<HealthExamRegisterPresenter> mPresenterProvider) {
        return new HealthExamRegisterActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HealthExamRegisterActivity instance) {
        // A fresh get() is made on every injection, so the provider's scope decides whether
        // instances are shared.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
