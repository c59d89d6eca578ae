/*
 * Builds OutpatientModel in two stages: the constructor receives the repository manager, then the
 * members injector's static methods set the Gson and Application fields. The constructor and
 * create only store the three providers; they are resolved when get runs.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutpatientModel_Factory implements Factory<OutpatientModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OutpatientModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Each call gives a new model with both fields already injected.
   */
  @Override
  public OutpatientModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Order matters here. The instance must exist before its fields can be assigned, so Gson and
   * Application are fetched after construction and written one at a time.
   */
  public static OutpatientModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    OutpatientModel instance = new OutpatientModel(repositoryManagerProvider.get());
    OutpatientModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    OutpatientModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OutpatientModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new OutpatientModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Unlike provideInstance, this leaves mGson and mApplication null, so the caller must inject
   * them separately if they are needed.
   */
  public static OutpatientModel newOutpatientModel(IRepositoryManager repositoryManager) {
    return new OutpatientModel(repositoryManager);
  }
}
