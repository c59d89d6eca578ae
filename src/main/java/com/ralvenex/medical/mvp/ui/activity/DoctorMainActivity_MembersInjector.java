package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The presenter is set through the base activity's injector because mPresenter is declared in the
 * base class. Each inject call takes one value from the provider.
 */
public final class DoctorMainActivity_MembersInjector implements MembersInjector<DoctorMainActivity> {
    private final Provider<MainPresenter> mPresenterProvider;

    public DoctorMainActivity_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<DoctorMainActivity> create(Provider<MainPresenter> mPresenterProvider) {
        return new DoctorMainActivity_MembersInjector(mPresenterProvider);
    }

    public void injectMembers(DoctorMainActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
