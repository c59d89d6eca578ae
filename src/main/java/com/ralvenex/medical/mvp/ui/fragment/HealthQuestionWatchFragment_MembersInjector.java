/*
 * Injects a HealthQuestionWatchFragment by taking a presenter from the provider and passing it to
 * the base fragment's injection helper, which sets mPresenter.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HealthQuestionWatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthQuestionWatchFragment_MembersInjector implements MembersInjector<HealthQuestionWatchFragment> {
  private final Provider<HealthQuestionWatchPresenter> mPresenterProvider;

  public HealthQuestionWatchFragment_MembersInjector(Provider<HealthQuestionWatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthQuestionWatchFragment> create(Provider<HealthQuestionWatchPresenter> mPresenterProvider) {
    return new HealthQuestionWatchFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * get() runs once per injected fragment, so the provider's scope decides whether several
   * fragments share one presenter.
   */
  @Override
  public void injectMembers(HealthQuestionWatchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
