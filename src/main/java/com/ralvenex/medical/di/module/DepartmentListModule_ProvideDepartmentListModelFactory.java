/*
 * Produces the department-list Model for Dagger. get() goes through provideInstance, which asks
 * modelProvider for a DepartmentListModel and passes it to the module's provide method, and the
 * result is null-checked before it is returned. Nothing is cached here, so every get() asks
 * modelProvider again.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.DepartmentListContract;
import com.ralvenex.medical.mvp.model.DepartmentListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DepartmentListModule_ProvideDepartmentListModelFactory
    implements Factory<DepartmentListContract.Model> {
  private final DepartmentListModule module;

  private final Provider<DepartmentListModel> modelProvider;

  public DepartmentListModule_ProvideDepartmentListModelFactory(
      DepartmentListModule module, Provider<DepartmentListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DepartmentListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DepartmentListContract.Model provideInstance(
      DepartmentListModule module, Provider<DepartmentListModel> modelProvider) {
    // modelProvider.get() runs first, so a failure while building the model surfaces before the
    // module method is called.
    return proxyProvideDepartmentListModel(module, modelProvider.get());
  }

  public static DepartmentListModule_ProvideDepartmentListModelFactory create(
      DepartmentListModule module, Provider<DepartmentListModel> modelProvider) {
    return new DepartmentListModule_ProvideDepartmentListModelFactory(module, modelProvider);
  }

  public static DepartmentListContract.Model proxyProvideDepartmentListModel(
      DepartmentListModule instance, DepartmentListModel model) {
    // A null return throws NullPointerException with this message rather than letting null be
    // injected.
    return Preconditions.checkNotNull(
        instance.provideDepartmentListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
