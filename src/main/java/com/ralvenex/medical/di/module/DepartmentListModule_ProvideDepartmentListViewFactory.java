/*
 * Hands Dagger the view stored in a DepartmentListModule. get() calls provideInstance, which calls
 * the module's provide method and null-checks the result. The static methods can be called without
 * a factory instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.DepartmentListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepartmentListModule_ProvideDepartmentListViewFactory
    implements Factory<DepartmentListContract.View> {
  private final DepartmentListModule module;

  public DepartmentListModule_ProvideDepartmentListViewFactory(DepartmentListModule module) {
    this.module = module;
  }

  @Override
  public DepartmentListContract.View get() {
    return provideInstance(module);
  }

  public static DepartmentListContract.View provideInstance(DepartmentListModule module) {
    return proxyProvideDepartmentListView(module);
  }

  public static DepartmentListModule_ProvideDepartmentListViewFactory create(
      DepartmentListModule module) {
    return new DepartmentListModule_ProvideDepartmentListViewFactory(module);
  }

  public static DepartmentListContract.View proxyProvideDepartmentListView(
      DepartmentListModule instance) {
    // If the module was built with a null view, each lookup throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideDepartmentListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
