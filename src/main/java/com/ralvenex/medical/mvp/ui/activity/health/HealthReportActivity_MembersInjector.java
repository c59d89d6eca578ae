/*
 * Gives HealthReportActivity its RecordMedicalPresenter. injectMembers pulls an instance from the
 * provider and stores it through BaseActivity_MembersInjector.injectMPresenter, and create is the
 * factory for the injector.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.RecordMedicalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthReportActivity_MembersInjector implements MembersInjector<HealthReportActivity> {
  private final Provider<RecordMedicalPresenter> mPresenterProvider;

  public HealthReportActivity_MembersInjector(Provider<RecordMedicalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthReportActivity> create(Provider<RecordMedicalPresenter> mPresenterProvider) {
    return new HealthReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HealthReportActivity instance) {
    // The provider is queried on each injection; whether the instance is shared depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
