/*
 * Puts a presenter into the activity by delegating to BaseActivity_MembersInjector, which sets the
 * mPresenter field declared in the base activity. The provider is asked for a presenter once on
 * every injectMembers call.
 */
package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HealthAssesQuesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthAssesQuesActivity_MembersInjector implements MembersInjector<HealthAssesQuesActivity> {
  private final Provider<HealthAssesQuesPresenter> mPresenterProvider;

  public HealthAssesQuesActivity_MembersInjector(
      Provider<HealthAssesQuesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthAssesQuesActivity> create(
      Provider<HealthAssesQuesPresenter> mPresenterProvider) {
    return new HealthAssesQuesActivity_MembersInjector(mPresenterProvider);  }

  @Override
  public void injectMembers(HealthAssesQuesActivity instance) {
    // Whether this is a new or shared presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
