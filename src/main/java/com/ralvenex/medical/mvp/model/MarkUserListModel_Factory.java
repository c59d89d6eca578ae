/*
 * Dagger factory for MarkUserListModel. The static create method stores the repository manager,
 * Gson and Application providers. Its get method passes them to provideInstance, which reads one
 * value from each in that order and calls the three-argument constructor. newMarkUserListModel
 * builds the model from values the caller already holds, with no providers involved.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkUserListModel_Factory implements Factory<MarkUserListModel> {
  /**
   * The providers are only stored here and read on each get call, so constructing the factory
   * resolves no dependency.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MarkUserListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MarkUserListModel get() {
    // No instance is kept, so every call returns a newly built MarkUserListModel.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MarkUserListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MarkUserListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static MarkUserListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MarkUserListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static MarkUserListModel newMarkUserListModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new MarkUserListModel(repositoryManager, gson, application);
  }
}
