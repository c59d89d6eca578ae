/*
 * Supplies RecordMedicalActivity's presenter during Dagger member injection. Each injectMembers
 * call takes a value from the provider and stores it through the shared base-activity injector.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.RecordMedicalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordMedicalActivity_MembersInjector implements MembersInjector<RecordMedicalActivity> {
  private final Provider<RecordMedicalPresenter> mPresenterProvider;

  public RecordMedicalActivity_MembersInjector(Provider<RecordMedicalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecordMedicalActivity> create(Provider<RecordMedicalPresenter> mPresenterProvider) {
      return new RecordMedicalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecordMedicalActivity instance) {
    // Whether this yields a new presenter or a shared one depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
