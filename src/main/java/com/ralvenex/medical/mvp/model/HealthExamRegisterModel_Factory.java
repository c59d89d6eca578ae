/*
 * Provides HealthExamRegisterModel objects to the Dagger graph from three providers covering the
 * repository manager, Gson and Application. get() defers to provideInstance, which reads the
 * providers and constructs a model, so each call yields a new one and the factory holds no
 * instance. create() builds the factory from providers, and newHealthExamRegisterModel constructs
 * a model straight from the three objects.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthExamRegisterModel_Factory
    implements Factory<HealthExamRegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HealthExamRegisterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Providers are kept as given and are read only when a model is built.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HealthExamRegisterModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthExamRegisterModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthExamRegisterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HealthExamRegisterModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Same as the constructor; reading the providers waits until get().
    return new HealthExamRegisterModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthExamRegisterModel newHealthExamRegisterModel(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new HealthExamRegisterModel(repositoryManager, gson, application);
  }
}
