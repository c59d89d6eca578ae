/*
 * Produces HealthQuestionWatchPresenter instances for Dagger from six providers, one for each
 * constructor argument. create wraps the providers in a factory, and get calls provideInstance,
 * which resolves them and builds a presenter. newHealthQuestionWatchPresenter builds one from
 * plain objects. Nothing is cached, so the presenter's questionType state is never shared between
 * two get results.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthQuestionWatchPresenter_Factory implements Factory<HealthQuestionWatchPresenter> {
  /**
   * Stored at construction and never reassigned. It is resolved again each time a presenter is
   * built.
   */
  private final Provider<HealthQuestionWatchContract.Model> modelProvider;

  private final Provider<HealthQuestionWatchContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HealthQuestionWatchPresenter_Factory(
      Provider<HealthQuestionWatchContract.Model> modelProvider,
      Provider<HealthQuestionWatchContract.View> rootViewProvider,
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

  /**
   * Returns a new presenter on each call. Its questionType starts as null, so setQuestionType must
   * be called again on the new object.
   */
  @Override
  public HealthQuestionWatchPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls get once on each provider, in constructor order: model, view, error handler,
   * application, image loader, app manager. It then passes the results to the presenter
   * constructor unchanged.
   */
  public static HealthQuestionWatchPresenter provideInstance(
      Provider<HealthQuestionWatchContract.Model> modelProvider,
      Provider<HealthQuestionWatchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthQuestionWatchPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only wraps the providers. They are not called until get.
   */
  public static HealthQuestionWatchPresenter_Factory create(
      Provider<HealthQuestionWatchContract.Model> modelProvider,
      Provider<HealthQuestionWatchContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthQuestionWatchPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bypasses providers and builds the presenter directly from the six given objects.
   */
  public static HealthQuestionWatchPresenter newHealthQuestionWatchPresenter(
      HealthQuestionWatchContract.Model model,
      HealthQuestionWatchContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader loader,
      AppManager manager) {
    return new HealthQuestionWatchPresenter(model, rootView, handler, application, loader, manager);
  }
}
