/*
 * A Dagger members injector for DepartmentListActivity. It holds a presenter provider, and each
 * injectMembers call asks that provider for a presenter and sets it through
 * BaseActivity_MembersInjector. create is the static factory the component uses.
 */
package com.ralvenex.medical.mvp.ui.activity.department;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.ralvenex.medical.mvp.presenter.DepartmentListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepartmentListActivity_MembersInjector implements MembersInjector<DepartmentListActivity> {
  private final Provider<DepartmentListPresenter> mPresenterProvider;

  public DepartmentListActivity_MembersInjector(Provider<DepartmentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepartmentListActivity> create(
      Provider<DepartmentListPresenter> mPresenterProvider) {
    return new DepartmentListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepartmentListActivity instance) {
    // Whether get returns a shared or a new presenter depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
