/*
 * Produces the HealthExamRegister Model for Dagger. get() goes through provideInstance, which asks
 * modelProvider for a HealthExamRegisterModel and passes it to the module's provide method, and
 * the result is null-checked before it is returned. Nothing is cached in this class, so every
 * get() asks modelProvider again for an instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;
import com.ralvenex.medical.mvp.model.HealthExamRegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthExamRegisterModule_ProvideHealthExamRegisterModelFactory
    implements Factory<HealthExamRegisterContract.Model> {
  private final HealthExamRegisterModule module;

  private final Provider<HealthExamRegisterModel> modelProvider;

  public HealthExamRegisterModule_ProvideHealthExamRegisterModelFactory(
      HealthExamRegisterModule module, Provider<HealthExamRegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthExamRegisterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthExamRegisterContract.Model provideInstance(
      HealthExamRegisterModule module, Provider<HealthExamRegisterModel> modelProvider) {
    // modelProvider.get() runs first, so a failure while building the model surfaces before the
    // module method is called.
    return proxyProvideHealthExamRegisterModel(module, modelProvider.get());
  }

  public static HealthExamRegisterModule_ProvideHealthExamRegisterModelFactory create(
      HealthExamRegisterModule module, Provider<HealthExamRegisterModel> modelProvider) {
    return new HealthExamRegisterModule_ProvideHealthExamRegisterModelFactory(
        module, modelProvider);
  }

  public static HealthExamRegisterContract.Model proxyProvideHealthExamRegisterModel(
      HealthExamRegisterModule instance, HealthExamRegisterModel model) {
    // A null return throws NullPointerException with this message rather than letting null be
    // injected into the screen.
    return Preconditions.checkNotNull(
        instance.provideHealthExamRegisterModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
