/*
 * Builds HealthReportModel in two steps: the constructor receives only the repository manager, and
 * then the members injector assigns the Gson and Application fields. The static create method
 * wraps the three providers, and get delegates to provideInstance, so each call yields a new model
 * with both fields filled.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthReportModel_Factory implements Factory<HealthReportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Named after the field it fills rather than a constructor parameter, since Gson reaches the
   * model through field injection.
   */
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HealthReportModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HealthReportModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HealthReportModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HealthReportModel instance = new HealthReportModel(repositoryManagerProvider.get());
    // The fields are set only after the constructor returns, so code inside the constructor still
    // sees them as null.
    HealthReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HealthReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HealthReportModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HealthReportModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HealthReportModel newHealthReportModel(IRepositoryManager repositoryManager) {
    // Returns a model whose Gson and Application fields are still null until they are injected
    // separately.
    return new HealthReportModel(repositoryManager);
  }
}
