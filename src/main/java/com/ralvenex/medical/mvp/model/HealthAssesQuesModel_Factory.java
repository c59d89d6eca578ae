/*
 * Supplies HealthAssesQuesModel objects to the Dagger graph from providers of the repository
 * manager, Gson and Application. Each get() passes the stored providers to provideInstance, which
 * reads them and constructs a new model, so the factory keeps no instance between calls. create()
 * makes a factory from providers, while newHealthAssesQuesModel takes the three objects directly.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthAssesQuesModel_Factory
    implements Factory<HealthAssesQuesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HealthAssesQuesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Only stored; each provider is first read when get() runs.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HealthAssesQuesModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthAssesQuesModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Each get() reaches here, so every call yields a separate model built from the providers'
    // current values.
    return new HealthAssesQuesModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HealthAssesQuesModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthAssesQuesModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthAssesQuesModel newHealthAssesQuesModel(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new HealthAssesQuesModel(repositoryManager, gson, application);
  }
}
