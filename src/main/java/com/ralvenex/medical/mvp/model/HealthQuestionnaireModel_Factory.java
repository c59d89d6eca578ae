/*
 * Supplies HealthQuestionnaireModel instances to Dagger. The static create method wraps the
 * repository manager, Gson and Application providers in a factory. Its get method passes them to
 * provideInstance, which reads one value from each provider in that order and calls the model's
 * three-argument constructor. newHealthQuestionnaireModel takes ready values instead of providers,
 * for callers that already hold them.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthQuestionnaireModel_Factory implements Factory<HealthQuestionnaireModel> {
  /**
   * The providers are only stored here and are first read when get runs, so building the factory
   * creates no dependency.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HealthQuestionnaireModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HealthQuestionnaireModel get() {
    // Nothing is cached, so two calls give two distinct models.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthQuestionnaireModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthQuestionnaireModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HealthQuestionnaireModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthQuestionnaireModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthQuestionnaireModel newHealthQuestionnaireModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new HealthQuestionnaireModel(repositoryManager, gson, application);
  }
}
