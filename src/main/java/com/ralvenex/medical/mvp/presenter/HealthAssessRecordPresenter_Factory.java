/*
 * Builds HealthAssessRecordPresenter instances for Dagger from six providers, one per constructor
 * argument. create wraps the providers in a factory. get resolves each provider and constructs a
 * new presenter through provideInstance. newHealthAssessRecordPresenter takes values that are
 * already resolved. The factory holds only providers and never a presenter, so reuse of one
 * presenter cannot come from this class.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthAssessRecordPresenter_Factory implements Factory<HealthAssessRecordPresenter> {
  /**
   * The providers are stored as given and read only when a presenter is built. A dependency is
   * therefore looked up on each get call, not when the factory is created.
   */
  private final Provider<HealthAssessRecordContract.Model> modelProvider;

  private final Provider<HealthAssessRecordContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HealthAssessRecordPresenter_Factory(
      Provider<HealthAssessRecordContract.Model> modelProvider,
      Provider<HealthAssessRecordContract.View> rootViewProvider,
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
   * Each call yields a new presenter. Two calls give two separate presenters and twelve provider
   * lookups in total.
   */
  @Override
  public HealthAssessRecordPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls each provider's get exactly once, in constructor order: model, view, error handler,
   * application, image loader, app manager. The six types all differ, so a mismatch in order fails
   * to compile rather than wiring the wrong object.
   */
  public static HealthAssessRecordPresenter provideInstance(
      Provider<HealthAssessRecordContract.Model> modelProvider,
      Provider<HealthAssessRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthAssessRecordPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get is called on the returned factory.
   */
  public static HealthAssessRecordPresenter_Factory create(
      Provider<HealthAssessRecordContract.Model> modelProvider,
      Provider<HealthAssessRecordContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthAssessRecordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bypasses providers entirely and passes the given objects straight to the presenter
   * constructor, for callers that already hold every dependency.
   */
  public static HealthAssessRecordPresenter newHealthAssessRecordPresenter(
      HealthAssessRecordContract.Model model,
      HealthAssessRecordContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader loader,
      AppManager manager) {
    return new HealthAssessRecordPresenter(model, rootView, handler, application, loader, manager);
  }
}
