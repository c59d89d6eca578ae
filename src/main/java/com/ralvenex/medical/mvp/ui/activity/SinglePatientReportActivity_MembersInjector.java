/*
 * Gives SinglePatientReportActivity its presenter through Dagger. create wraps a Provider, and
 * injectMembers calls it once per injection and passes the result to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.SinglePatientReportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class SinglePatientReportActivity_MembersInjector
    implements MembersInjector<SinglePatientReportActivity> {
  /**
   * The presenter source; whether instances are shared is set by the component's scoping.
   */
  private final Provider<SinglePatientReportPresenter> mPresenterProvider;

  public SinglePatientReportActivity_MembersInjector(
      Provider<SinglePatientReportPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SinglePatientReportActivity> create(
      Provider<SinglePatientReportPresenter> mPresenterProvider) {
    return new SinglePatientReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SinglePatientReportActivity instance) {
    // The presenter is stored by the base activity's injector, not in a field of this class.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
