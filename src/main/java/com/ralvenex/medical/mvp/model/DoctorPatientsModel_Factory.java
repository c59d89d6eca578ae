/*
 * Builds DoctorPatientsModel objects for the Dagger graph from providers of the repository
 * manager, Gson and Application. The providers are held as final fields and read only inside
 * provideInstance, so every get() call produces a new model from whatever the providers return at
 * that time. create() is the static way to obtain the factory, and newDoctorPatientsModel
 * constructs a model from ready objects without any provider.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DoctorPatientsModel_Factory
    implements Factory<DoctorPatientsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DoctorPatientsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DoctorPatientsModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static DoctorPatientsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DoctorPatientsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static DoctorPatientsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DoctorPatientsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the providers, so the arguments are used exactly as passed, with no lookup in the graph.
   */
  public static DoctorPatientsModel newDoctorPatientsModel(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new DoctorPatientsModel(repositoryManager, gson, application);
  }
}
