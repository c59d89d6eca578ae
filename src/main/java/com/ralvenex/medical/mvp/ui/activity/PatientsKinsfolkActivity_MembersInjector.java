/*
 * Gives the activity its presenter through Dagger: create wraps a Provider, and injectMembers
 * takes one presenter from it and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.PatientsKinsfolkPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class PatientsKinsfolkActivity_MembersInjector
    implements MembersInjector<PatientsKinsfolkActivity> {
  /**
   * The source of presenters; whether get returns a new one or a shared one depends on how the
   * component scopes it.
   */
  private final Provider<PatientsKinsfolkPresenter> mPresenterProvider;

  public PatientsKinsfolkActivity_MembersInjector(
      Provider<PatientsKinsfolkPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PatientsKinsfolkActivity> create(
      Provider<PatientsKinsfolkPresenter> mPresenterProvider) {
    return new PatientsKinsfolkActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PatientsKinsfolkActivity instance) {
    // Calls get once for each injection, then stores the result through the base activity's
    // injector, not by setting a field here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
