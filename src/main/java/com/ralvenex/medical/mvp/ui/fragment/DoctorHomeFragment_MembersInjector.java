package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Puts a presenter into an existing DoctorHomeFragment.
 */
public final class DoctorHomeFragment_MembersInjector implements MembersInjector<DoctorHomeFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public DoctorHomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DoctorHomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new DoctorHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DoctorHomeFragment instance) {
    // Calls get() on every injection, so whether instances are shared depends on how the provider
    // is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
