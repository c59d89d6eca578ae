/*
 * Builds MyConfirmedPatientsModel for dependency injection from three providers, one each for the
 * repository manager, Gson and the Application. The constructor and create only store the
 * providers. No provider is asked for a value until get runs, which passes all three results to
 * the model's constructor.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyConfirmedPatientsModel_Factory implements Factory<MyConfirmedPatientsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyConfirmedPatientsModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call makes a new model and asks every provider once, so any single-instance behaviour
   * must come from outside this class.
   */
  @Override
  public MyConfirmedPatientsModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MyConfirmedPatientsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyConfirmedPatientsModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MyConfirmedPatientsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyConfirmedPatientsModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the providers altogether and constructs the model directly, for callers that already
   * hold the three objects.
   */
  public static MyConfirmedPatientsModel newMyConfirmedPatientsModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new MyConfirmedPatientsModel(repositoryManager, gson, application);
  }
}
