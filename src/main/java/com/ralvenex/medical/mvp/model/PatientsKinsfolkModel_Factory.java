/*
 * Provides PatientsKinsfolkModel to dependency injection. get constructs it with the repository
 * manager, then uses the members injector's static setters for Gson and Application. The providers
 * are held unresolved from create until a model is requested.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientsKinsfolkModel_Factory implements Factory<PatientsKinsfolkModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PatientsKinsfolkModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Makes a new model on each call; nothing here keeps a previous one.
   */
  @Override
  public PatientsKinsfolkModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Between construction and the two setter calls the fields are still null, so the constructor
   * must not read them.
   */
  public static PatientsKinsfolkModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    PatientsKinsfolkModel instance = new PatientsKinsfolkModel(repositoryManagerProvider.get());
    PatientsKinsfolkModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PatientsKinsfolkModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling them, so creating the factory never triggers a lookup.
   */
  public static PatientsKinsfolkModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PatientsKinsfolkModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose Gson and Application fields stay null until something injects them.
   */
  public static PatientsKinsfolkModel newPatientsKinsfolkModel(IRepositoryManager repositoryManager) {
    return new PatientsKinsfolkModel(repositoryManager);
  }
}
