/*
 * Creates HealthAssessRecordModel objects for the Dagger graph from providers of the repository
 * manager, Gson and Application. provideInstance reads all three providers and calls the model's
 * constructor, and get() routes through it, so every get() returns a new model and none is cached
 * here. create() wraps given providers in a factory, and newHealthAssessRecordModel builds a model
 * from plain objects without any provider.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthAssessRecordModel_Factory
    implements Factory<HealthAssessRecordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HealthAssessRecordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HealthAssessRecordModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthAssessRecordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The provider values go to the constructor in its parameter order: repository manager, Gson,
    // then Application.
    return new HealthAssessRecordModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HealthAssessRecordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthAssessRecordModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * No provider lookup happens here; the arguments are used as passed.
   */
  public static HealthAssessRecordModel newHealthAssessRecordModel(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new HealthAssessRecordModel(repositoryManager, gson, application);
  }
}
