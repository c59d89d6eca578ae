/*
 * Gives RecordDoorActivity its RecordMedicalPresenter. injectMembers fetches an instance from the
 * provider and stores it through BaseActivity_MembersInjector.injectMPresenter, and create builds
 * the injector.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.RecordMedicalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDoorActivity_MembersInjector implements MembersInjector<RecordDoorActivity> {
  private final Provider<RecordMedicalPresenter> mPresenterProvider;

  public RecordDoorActivity_MembersInjector(Provider<RecordMedicalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordDoorActivity> create(Provider<RecordMedicalPresenter> mPresenterProvider) {
    return new RecordDoorActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordDoorActivity instance) {
    // Each injection calls the provider again; whether the presenter is shared depends on that
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
