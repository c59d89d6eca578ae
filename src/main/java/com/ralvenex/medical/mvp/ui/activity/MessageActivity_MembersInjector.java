/*
 * Supplies MessageActivity's presenter through Dagger. It keeps a provider, and each injectMembers
 * call takes a presenter from it and stores it as mPresenter through the base activity's injector.
 */
package com.ralvenex.medical.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector<MessageActivity> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageActivity_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageActivity> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageActivity instance) {
    // A presenter is taken from the provider on every injection; the provider's scope decides
    // whether it is a new instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
