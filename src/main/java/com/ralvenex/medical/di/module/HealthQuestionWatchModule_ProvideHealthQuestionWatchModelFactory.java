/*
 * Builds HealthQuestionWatchContract.Model by taking a HealthQuestionWatchModel from modelProvider
 * and running it through the module's provider method. The instance method get() and the static
 * provideInstance share one path, ending in proxyProvideHealthQuestionWatchModel. That last method
 * also works without a factory, given a module and a model.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;
import com.ralvenex.medical.mvp.model.HealthQuestionWatchModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthQuestionWatchModule_ProvideHealthQuestionWatchModelFactory implements Factory<HealthQuestionWatchContract.Model> {
  private final HealthQuestionWatchModule module;

  /**
   * Provider for the concrete model. It is queried once per provideInstance call, and it decides
   * whether a new or a reused instance comes back.
   */
  private final Provider<HealthQuestionWatchModel> modelProvider;

  public HealthQuestionWatchModule_ProvideHealthQuestionWatchModelFactory(
      HealthQuestionWatchModule module, Provider<HealthQuestionWatchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthQuestionWatchContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthQuestionWatchContract.Model provideInstance(
      HealthQuestionWatchModule module, Provider<HealthQuestionWatchModel> modelProvider) {
    // The model comes from the provider before the module is called, so a failure while building
    // it is raised here rather than in the module.
    return proxyProvideHealthQuestionWatchModel(module, modelProvider.get());
  }

  public static HealthQuestionWatchModule_ProvideHealthQuestionWatchModelFactory create(
      HealthQuestionWatchModule module, Provider<HealthQuestionWatchModel> modelProvider) {
    return new HealthQuestionWatchModule_ProvideHealthQuestionWatchModelFactory(module, modelProvider);
  }

  public static HealthQuestionWatchContract.Model proxyProvideHealthQuestionWatchModel(
      HealthQuestionWatchModule instance, HealthQuestionWatchModel model) {
    // Because the module returns its argument as is, a null model from the provider fails here
    // with NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideHealthQuestionWatchModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
