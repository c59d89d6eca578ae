/*
 * Produces HealthQuestionnaireContract.Model for Dagger. It first obtains a
 * HealthQuestionnaireModel from modelProvider, then gives it to the module's provider method.
 * get() and the static provideInstance follow the same path. Through
 * proxyProvideHealthQuestionnaireModel, the value can also be built from a module and model
 * directly.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;
import com.ralvenex.medical.mvp.model.HealthQuestionnaireModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthQuestionnaireModule_ProvideHealthQuestionnaireModelFactory implements Factory<HealthQuestionnaireContract.Model> {
  private final HealthQuestionnaireModule module;

  /**
   * Source of the concrete model. provideInstance asks it exactly once per call, and the provider
   * decides whether that instance is new or reused.
   */
  private final Provider<HealthQuestionnaireModel> modelProvider;

  public HealthQuestionnaireModule_ProvideHealthQuestionnaireModelFactory(
      HealthQuestionnaireModule module, Provider<HealthQuestionnaireModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthQuestionnaireContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthQuestionnaireContract.Model provideInstance(
      HealthQuestionnaireModule module, Provider<HealthQuestionnaireModel> modelProvider) {
    // The model is built before the module is consulted, so an exception while constructing it
    // propagates from this line.
    return proxyProvideHealthQuestionnaireModel(module, modelProvider.get());
  }

  public static HealthQuestionnaireModule_ProvideHealthQuestionnaireModelFactory create(
      HealthQuestionnaireModule module, Provider<HealthQuestionnaireModel> modelProvider) {
    return new HealthQuestionnaireModule_ProvideHealthQuestionnaireModelFactory(module, modelProvider);
  }

  public static HealthQuestionnaireContract.Model proxyProvideHealthQuestionnaireModel(
      HealthQuestionnaireModule instance, HealthQuestionnaireModel model) {
    // The module passes its argument through, so a null from modelProvider is turned into a
    // NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideHealthQuestionnaireModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
