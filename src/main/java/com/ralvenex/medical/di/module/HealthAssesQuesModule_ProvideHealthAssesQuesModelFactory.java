/*
 * Produces the HealthAssesQues Model for Dagger. get() goes through provideInstance, which asks
 * modelProvider for a HealthAssesQuesModel and hands it to the module's provide method, and the
 * result is null-checked before it is returned. Nothing is cached here, so every get() asks
 * modelProvider again for an instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;
import com.ralvenex.medical.mvp.model.HealthAssesQuesModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthAssesQuesModule_ProvideHealthAssesQuesModelFactory
    implements Factory<HealthAssesQuesContract.Model> {
  private final HealthAssesQuesModule module;

  private final Provider<HealthAssesQuesModel> modelProvider;

  public HealthAssesQuesModule_ProvideHealthAssesQuesModelFactory(
      HealthAssesQuesModule module, Provider<HealthAssesQuesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthAssesQuesContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthAssesQuesContract.Model provideInstance(
      HealthAssesQuesModule module, Provider<HealthAssesQuesModel> modelProvider) {
    // modelProvider.get() runs first, so a failure while building the model surfaces before the
    // module method is called.
    return proxyProvideHealthAssesQuesModel(module, modelProvider.get());
  }

  public static HealthAssesQuesModule_ProvideHealthAssesQuesModelFactory create(
      HealthAssesQuesModule module, Provider<HealthAssesQuesModel> modelProvider) {
    return new HealthAssesQuesModule_ProvideHealthAssesQuesModelFactory(module, modelProvider);
  }

  public static HealthAssesQuesContract.Model proxyProvideHealthAssesQuesModel(
      HealthAssesQuesModule instance, HealthAssesQuesModel model) {
    // A null return throws NullPointerException with this message rather than letting null be
    // injected.
    return Preconditions.checkNotNull(
        instance.provideHealthAssesQuesModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
