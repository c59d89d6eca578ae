/*
 * Gives MarkUserListActivity its presenter. It holds a Provider and, on each injectMembers call,
 * takes one presenter from it and sets it through the base activity's injector.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.MarkUserListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkUserListActivity_MembersInjector implements MembersInjector<MarkUserListActivity> {
  private final Provider<MarkUserListPresenter> mPresenterProvider;

  public MarkUserListActivity_MembersInjector(Provider<MarkUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarkUserListActivity> create(
      Provider<MarkUserListPresenter> mPresenterProvider) {
    return new MarkUserListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarkUserListActivity instance) {
    // Each call asks the provider again, so injecting twice may set a different presenter
    // instance, depending on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
