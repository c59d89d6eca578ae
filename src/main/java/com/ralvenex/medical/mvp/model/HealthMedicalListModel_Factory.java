/*
 * Builds HealthMedicalListModel objects for the Dagger graph out of providers of the repository
 * manager, Gson and Application. get() calls provideInstance with the stored providers, which
 * reads each one and constructs a model, so every call results in a new model and none is
 * retained. create() returns a factory over given providers, and newHealthMedicalListModel
 * constructs a model from plain objects.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthMedicalListModel_Factory
    implements Factory<HealthMedicalListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HealthMedicalListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HealthMedicalListModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthMedicalListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Argument order matches the model's constructor: repository manager, Gson, Application.
    return new HealthMedicalListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HealthMedicalListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthMedicalListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * No provider is involved; the three objects are used exactly as passed.
   */
  public static HealthMedicalListModel newHealthMedicalListModel(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new HealthMedicalListModel(repositoryManager, gson, application);
  }
}
