/*
 * Builds MyConfirmedPatientsContract.Model values. A MyConfirmedPatientsModel is taken from a
 * provider and routed through MyConfirmedPatientsModule.provideMyConfirmedPatientsModel, and the
 * result is null-checked. The instance method get() and the static provideInstance share that
 * route.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;
import com.ralvenex.medical.mvp.model.MyConfirmedPatientsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyConfirmedPatientsModule_ProvideMyConfirmedPatientsModelFactory implements Factory<MyConfirmedPatientsContract.Model> {
  private final MyConfirmedPatientsModule module;

  /**
   * Source of the concrete model; it is read on each get(), not at construction.
   */
  private final Provider<MyConfirmedPatientsModel> modelProvider;

  public MyConfirmedPatientsModule_ProvideMyConfirmedPatientsModelFactory(
      MyConfirmedPatientsModule module, Provider<MyConfirmedPatientsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyConfirmedPatientsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MyConfirmedPatientsContract.Model provideInstance(
      MyConfirmedPatientsModule module, Provider<MyConfirmedPatientsModel> modelProvider) {
    // The provider is resolved first and its result then goes to the module method, so a failure
    // inside the provider surfaces before the module is touched.
    return proxyProvideMyConfirmedPatientsModel(module, modelProvider.get());
  }

  public static MyConfirmedPatientsModule_ProvideMyConfirmedPatientsModelFactory create(
      MyConfirmedPatientsModule module, Provider<MyConfirmedPatientsModel> modelProvider) {
    return new MyConfirmedPatientsModule_ProvideMyConfirmedPatientsModelFactory(module, modelProvider);
  }

  public static MyConfirmedPatientsContract.Model proxyProvideMyConfirmedPatientsModel(
      MyConfirmedPatientsModule instance, MyConfirmedPatientsModel model) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMyConfirmedPatientsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
