/*
 * Produces DtdServiceModel instances for the Dagger graph from three providers: repository
 * manager, Gson and Application. get() hands the stored providers to provideInstance, which reads
 * each one and calls the model's constructor, so every call gives a fresh model. create() returns
 * a factory around given providers, and newDtdServiceModel is the direct path that takes plain
 * objects.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DtdServiceModel_Factory
    implements Factory<DtdServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public DtdServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // The providers are only stored here; none is read until get() is called.
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DtdServiceModel get() {
    return provideInstance(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static DtdServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new DtdServiceModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static DtdServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to calling the constructor; no provider is read at this point.
    return new DtdServiceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static DtdServiceModel newDtdServiceModel(
      IRepositoryManager repositoryManager,
      Gson gson,
      Application application) {
    return new DtdServiceModel(repositoryManager, gson, application);
  }
}
