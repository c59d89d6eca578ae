/*
 * Gives HealthMedicalListActivity its presenter. injectMembers takes an instance from the provider
 * and stores it through BaseActivity_MembersInjector.injectMPresenter, and create wraps a provider
 * in a new injector.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HealthMedicalListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthMedicalListActivity_MembersInjector implements MembersInjector<HealthMedicalListActivity> {
  private final Provider<HealthMedicalListPresenter> mPresenterProvider;

  public HealthMedicalListActivity_MembersInjector(Provider<HealthMedicalListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthMedicalListActivity> create(Provider<HealthMedicalListPresenter> mPresenterProvider) {
    return new HealthMedicalListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HealthMedicalListActivity instance) {
    // Asks the provider on every call; whether the same presenter comes back depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
