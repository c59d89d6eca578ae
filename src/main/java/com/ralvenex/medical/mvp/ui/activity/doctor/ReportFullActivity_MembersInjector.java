/*
 * Dagger members injector for ReportFullActivity. It stores a presenter provider, and on each
 * injectMembers it takes one presenter and sets it on the activity through the base activity's
 * injector. create is a static factory around the constructor.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.ReportFullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportFullActivity_MembersInjector implements MembersInjector<ReportFullActivity> {
    private final Provider<ReportFullPresenter> mPresenterProvider;

    public ReportFullActivity_MembersInjector(Provider<ReportFullPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ReportFullActivity> create(Provider<ReportFullPresenter> mPresenterProvider) {
        return new ReportFullActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ReportFullActivity instance) {
        // get() runs on every injection. The provider's scope decides whether the presenter is new
        // each time.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
