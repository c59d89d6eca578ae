package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the model from providers of the repository manager, Gson and Application, in that order.
 */
public final class NurseIncomeDetailModel_Factory implements Factory<NurseIncomeDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NurseIncomeDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NurseIncomeDetailModel get() {
    // Every call builds a new instance. This class never caches one.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static NurseIncomeDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Resolves all three providers each time a model is built.
    return new NurseIncomeDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Keeps the providers unresolved until the first get().
   */
  public static NurseIncomeDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NurseIncomeDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Skips the providers and uses the given values directly.
   */
  public static NurseIncomeDetailModel newNurseIncomeDetailModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new NurseIncomeDetailModel(repositoryManager, gson, application);
  }
}
