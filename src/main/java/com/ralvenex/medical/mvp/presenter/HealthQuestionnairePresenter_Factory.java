/*
 * Builds HealthQuestionnairePresenter instances for Dagger from six providers, one per constructor
 * argument, in the constructor's order: model, view, error handler, application, image loader, app
 * manager. create only stores the providers. get asks every provider for a value and passes the
 * values to the constructor through provideInstance. newHealthQuestionnairePresenter skips
 * providers and builds from values the caller already holds.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthQuestionnairePresenter_Factory
    implements Factory<HealthQuestionnairePresenter> {
  /**
   * Providers are kept instead of their values so each get call performs a fresh lookup, leaving
   * scoping to whatever supplied the provider.
   */
  private final Provider<HealthQuestionnaireContract.Model> modelProvider;

  private final Provider<HealthQuestionnaireContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HealthQuestionnairePresenter_Factory(
      Provider<HealthQuestionnaireContract.Model> modelProvider,
      Provider<HealthQuestionnaireContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HealthQuestionnairePresenter get() {
    // Nothing is cached here, so two get calls yield two presenters unless the caller wraps this
    // factory in a scoped provider.
    return provideInstance(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory instance. Each provider's
   * get is called exactly once, in constructor order.
   */
  public static HealthQuestionnairePresenter provideInstance(
      Provider<HealthQuestionnaireContract.Model> modelProvider,
      Provider<HealthQuestionnaireContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthQuestionnairePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static HealthQuestionnairePresenter_Factory create(
      Provider<HealthQuestionnaireContract.Model> modelProvider,
      Provider<HealthQuestionnaireContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthQuestionnairePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * For callers that already hold all six dependencies and need no provider lookups.
   */
  public static HealthQuestionnairePresenter newHealthQuestionnairePresenter(
      HealthQuestionnaireContract.Model model,
      HealthQuestionnaireContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new HealthQuestionnairePresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
