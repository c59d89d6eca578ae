/*
 * Injects DoctorPatientsActivity. Each injectMembers call takes a presenter from the provider and
 * stores it in the activity's mPresenter through the base activity's injector. create and the
 * constructor only keep the provider, so nothing is fetched until injection.
 */
package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.DoctorPatientsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorPatientsActivity_MembersInjector
    implements MembersInjector<DoctorPatientsActivity> {
  private final Provider<DoctorPatientsPresenter> mPresenterProvider;

  public DoctorPatientsActivity_MembersInjector(
      Provider<DoctorPatientsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DoctorPatientsActivity> create(
      Provider<DoctorPatientsPresenter> mPresenterProvider) {
    return new DoctorPatientsActivity_MembersInjector(mPresenterProvider);}


  @Override
  public void injectMembers(DoctorPatientsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
