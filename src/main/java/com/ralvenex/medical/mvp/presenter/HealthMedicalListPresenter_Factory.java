/*
 * Supplies HealthMedicalListPresenter instances to Dagger using six providers, one per presenter
 * constructor parameter. create stores the providers in a new factory. get hands them to
 * provideInstance, which resolves each one and calls the constructor.
 * newHealthMedicalListPresenter accepts values that are already resolved. The factory keeps no
 * presenter, so it returns a new one on every request.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthMedicalListPresenter_Factory implements Factory<HealthMedicalListPresenter> {
  /**
   * Kept together with the other five provider fields for the lifetime of the factory. They are
   * read only while building a presenter.
   */
  private final Provider<HealthMedicalListContract.Model> modelProvider;

  private final Provider<HealthMedicalListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HealthMedicalListPresenter_Factory(
      Provider<HealthMedicalListContract.Model> modelProvider,
      Provider<HealthMedicalListContract.View> rootViewProvider,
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
   * Builds a new presenter on each call. Callers that need one shared instance must keep the first
   * result themselves.
   */
  @Override
  public HealthMedicalListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Calls get on each provider exactly once, in constructor parameter order: model, view, error
   * handler, application, image loader, app manager. The resolved values go straight into the
   * presenter.
   */
  public static HealthMedicalListPresenter provideInstance(
      Provider<HealthMedicalListContract.Model> modelProvider,
      Provider<HealthMedicalListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthMedicalListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Creates the factory without resolving anything. The providers are only called later, from get.
   */
  public static HealthMedicalListPresenter_Factory create(
      Provider<HealthMedicalListContract.Model> modelProvider,
      Provider<HealthMedicalListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthMedicalListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructs the presenter directly from the given objects, with no provider lookups.
   */
  public static HealthMedicalListPresenter newHealthMedicalListPresenter(
      HealthMedicalListContract.Model model,
      HealthMedicalListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader loader,
      AppManager manager) {
    return new HealthMedicalListPresenter(model, rootView, handler, application, loader, manager);
  }
}
