/*
 * Injects the fragment's presenter. Each injectMembers call takes one TransferPresenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectMPresenter, and the static
 * create method builds the injector around the provider that the Dagger component supplies.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.TransferPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferFragment_MembersInjector implements MembersInjector<TransferFragment> {
  private final Provider<TransferPresenter> mPresenterProvider;

  public TransferFragment_MembersInjector(Provider<TransferPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransferFragment> create(
      Provider<TransferPresenter> mPresenterProvider) {
    return new TransferFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransferFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
