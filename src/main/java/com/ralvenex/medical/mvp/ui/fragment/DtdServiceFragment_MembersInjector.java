/*
 * Injects a DtdServiceFragment by taking a presenter from the provider and passing it to the base
 * fragment's injection helper, which sets mPresenter.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.DtdServiceActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DtdServiceFragment_MembersInjector implements MembersInjector<DtdServiceFragment> {
  private final Provider<DtdServiceActivityPresenter> mPresenterProvider;

  public DtdServiceFragment_MembersInjector(Provider<DtdServiceActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DtdServiceFragment> create(Provider<DtdServiceActivityPresenter> mPresenterProvider) {
    return new DtdServiceFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * get() runs once per injected fragment, so the provider's scope decides whether fragments share
   * one presenter.
   */
  @Override
  public void injectMembers(DtdServiceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
