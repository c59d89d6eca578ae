/*
 * Injects a HealthQuestionnaireFragment by taking a presenter from the provider and passing it to
 * the base fragment's injection helper, which sets mPresenter.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.ralvenex.medical.mvp.presenter.HealthQuestionnairePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthQuestionnaireFragment_MembersInjector implements MembersInjector<HealthQuestionnaireFragment> {
  private final Provider<HealthQuestionnairePresenter> mPresenterProvider;

  public HealthQuestionnaireFragment_MembersInjector(Provider<HealthQuestionnairePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HealthQuestionnaireFragment> create(Provider<HealthQuestionnairePresenter> mPresenterProvider) {
    return new HealthQuestionnaireFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * get() runs once per injected fragment, so the provider's scope decides whether several
   * fragments share one presenter.
   */
  @Override
  public void injectMembers(HealthQuestionnaireFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
