/*
 * Supplies NurseMainActivity's presenter through Dagger. It holds a provider, and each
 * injectMembers call takes a presenter from it and stores it as mPresenter through the base
 * activity's injector.
 */
package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.NurseMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NurseMainActivity_MembersInjector implements MembersInjector<NurseMainActivity> {
  private final Provider<NurseMainPresenter> mPresenterProvider;

  public NurseMainActivity_MembersInjector(Provider<NurseMainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NurseMainActivity> create(
      Provider<NurseMainPresenter> mPresenterProvider) {
    return new NurseMainActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NurseMainActivity instance) {
    // The presenter is fetched on every injection call; the provider's scope decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
