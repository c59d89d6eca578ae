/*
 * Produces the DtdServiceActivityContract Model for Dagger. get() goes through provideInstance,
 * which asks modelProvider for a DtdServiceModel and passes it to the module's provide method, and
 * the result is null-checked before it is returned. Nothing is cached here, so every get() asks
 * modelProvider again.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;
import com.ralvenex.medical.mvp.model.DtdServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DtdServiceModule_ProvideDtdServiceModelFactory
    implements Factory<DtdServiceActivityContract.Model> {
  private final DtdServiceModule module;

  private final Provider<DtdServiceModel> modelProvider;

  public DtdServiceModule_ProvideDtdServiceModelFactory(
      DtdServiceModule module, Provider<DtdServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DtdServiceActivityContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DtdServiceActivityContract.Model provideInstance(
      DtdServiceModule module, Provider<DtdServiceModel> modelProvider) {
    // modelProvider.get() runs first, so a failure while building the model surfaces before the
    // module method is called.
    return proxyProvideDtdServiceModel(module, modelProvider.get());
  }

  public static DtdServiceModule_ProvideDtdServiceModelFactory create(
      DtdServiceModule module, Provider<DtdServiceModel> modelProvider) {
    return new DtdServiceModule_ProvideDtdServiceModelFactory(module, modelProvider);
  }

  public static DtdServiceActivityContract.Model proxyProvideDtdServiceModel(
      DtdServiceModule instance, DtdServiceModel model) {
    // A null return throws NullPointerException with this message rather than letting null be
    // injected.
    return Preconditions.checkNotNull(
        instance.provideDtdServiceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
