/*
 * Creates NurseOrderListModel for dependency injection from providers for the repository manager,
 * Gson and Application. The constructor and create just keep the providers; get and
 * provideInstance resolve them and call the model's three-argument constructor.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NurseOrderListModel_Factory implements Factory<NurseOrderListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NurseOrderListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * There is no caching here: two calls give two separate models, each built after its own call to
   * every provider.
   */
  @Override
  public NurseOrderListModel get() {
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Static form of get that works with any providers. A provider that throws stops construction
   * before the model exists, because all three are resolved as arguments first.
   */
  public static NurseOrderListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NurseOrderListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static NurseOrderListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NurseOrderListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Takes ready objects instead of providers and constructs the model directly.
   */
  public static NurseOrderListModel newNurseOrderListModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new NurseOrderListModel(repositoryManager, gson, application);
  }
}
