/*
 * Injects the fragment's presenter. Each injectMembers call takes one ReportPresenter from the
 * provider and stores it through BaseFragment_MembersInjector.injectMPresenter, and the static
 * create method builds the injector around the provider that the Dagger component supplies.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.ReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportReadFragment_MembersInjector
    implements MembersInjector<ReportReadFragment> {
  private final Provider<ReportPresenter> mPresenterProvider;

  public ReportReadFragment_MembersInjector(Provider<ReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportReadFragment> create(
      Provider<ReportPresenter> mPresenterProvider) {
    return new ReportReadFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportReadFragment instance) {
    // Whether get returns a new or a shared presenter depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
