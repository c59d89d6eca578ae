/*
 * Builds HealthQuestionWatchModel instances for Dagger from three providers: a repository manager,
 * a Gson and the Application. The static create method wraps the providers in a factory. Its get
 * method hands them to provideInstance, which takes one value from each provider and passes them
 * to the model constructor in that fixed order. newHealthQuestionWatchModel skips the providers
 * and takes values the caller already holds.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthQuestionWatchModel_Factory implements Factory<HealthQuestionWatchModel> {
  /**
   * The three providers are only stored here and are first read when get runs, so building the
   * factory creates none of the dependencies.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HealthQuestionWatchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HealthQuestionWatchModel get() {
    // The factory keeps no instance, so each call builds and returns a new model.
    return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthQuestionWatchModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthQuestionWatchModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HealthQuestionWatchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HealthQuestionWatchModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static HealthQuestionWatchModel newHealthQuestionWatchModel(
      IRepositoryManager repositoryManager, Gson gson, Application application) {
    return new HealthQuestionWatchModel(repositoryManager, gson, application);
  }
}
