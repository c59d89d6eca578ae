/*
 * Supplies NurseMainModel instances to dependency injection by holding providers for the
 * repository manager, Gson and Application. The constructor and create only store the providers;
 * values are fetched from them when get builds a model.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NurseMainModel_Factory implements Factory<NurseMainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NurseMainModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a fresh model on every call, asking each provider once in the order repository
   * manager, Gson, Application.
   */
  @Override
  public NurseMainModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Being static, it can build a model from any three providers without an instance of this
   * factory.
   */
  public static NurseMainModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NurseMainModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NurseMainModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NurseMainModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model from objects the caller already has, with no providers involved.
   */
  public static NurseMainModel newNurseMainModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new NurseMainModel(repositoryManager, gson, application);
  }
}
