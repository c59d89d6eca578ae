/*
 * Builds ReportFullPresenter instances from six providers for dependency injection. get delegates
 * to provideInstance, which reads each provider once and passes the values to the presenter's
 * constructor in the order model, view, error handler, application, image loader, app manager.
 * create only stores the providers, leaving resolution until get. newReportFullPresenter bypasses
 * providers and constructs the presenter from values the caller already holds.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.ReportFullContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportFullPresenter_Factory implements Factory<ReportFullPresenter> {
  private final Provider<ReportFullContract.Model> modelProvider;

  private final Provider<ReportFullContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; no provider is queried until get.
   */
  public ReportFullPresenter_Factory(Provider<ReportFullContract.Model> modelProvider,
      Provider<ReportFullContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public ReportFullPresenter get() {
    // Each call returns a new presenter; no instance is cached here.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ReportFullPresenter provideInstance(
      Provider<ReportFullContract.Model> modelProvider,
      Provider<ReportFullContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Providers are read left to right, so if one throws, those after it are never queried and no
    // presenter is built.
    return new ReportFullPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static ReportFullPresenter_Factory create(
      Provider<ReportFullContract.Model> modelProvider,
      Provider<ReportFullContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Nothing is resolved at this point; the providers are only wrapped.
    return new ReportFullPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static ReportFullPresenter newReportFullPresenter(ReportFullContract.Model model,
      ReportFullContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // The arguments go to the constructor as given, with no Provider involved.
    return new ReportFullPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
