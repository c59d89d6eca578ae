/*
 * Creates HealthExamRegisterPresenter objects for Dagger from six providers that match the
 * presenter's constructor arguments. The static create method builds the factory. get defers to
 * provideInstance, which resolves every provider and calls the constructor.
 * newHealthExamRegisterPresenter builds a presenter from plain values. No presenter is cached
 * here, so every get returns a separate instance.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthExamRegisterPresenter_Factory implements Factory<HealthExamRegisterPresenter> {
  /**
   * Like the other five provider fields, this is assigned once in the constructor and only read
   * inside provideInstance.
   */
  private final Provider<HealthExamRegisterContract.Model> modelProvider;

  private final Provider<HealthExamRegisterContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HealthExamRegisterPresenter_Factory(
      Provider<HealthExamRegisterContract.Model> modelProvider,
      Provider<HealthExamRegisterContract.View> rootViewProvider,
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
   * Passes this factory's stored providers to the static provideInstance. A new presenter is
   * created on every call.
   */
  @Override
  public HealthExamRegisterPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Resolves the providers in the same order as the presenter constructor's parameters, calling
   * get once on each. A provider that fails or returns null passes that outcome straight on, with
   * no check made here.
   */
  public static HealthExamRegisterPresenter provideInstance(
      Provider<HealthExamRegisterContract.Model> modelProvider,
      Provider<HealthExamRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthExamRegisterPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Stores the six providers without calling them. Resolution waits until get is called.
   */
  public static HealthExamRegisterPresenter_Factory create(
      Provider<HealthExamRegisterContract.Model> modelProvider,
      Provider<HealthExamRegisterContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HealthExamRegisterPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Takes the six dependencies as ready objects and calls the constructor directly, with no
   * providers involved.
   */
  public static HealthExamRegisterPresenter newHealthExamRegisterPresenter(
      HealthExamRegisterContract.Model model,
      HealthExamRegisterContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader loader,
      AppManager manager) {
    return new HealthExamRegisterPresenter(model, rootView, handler, application, loader, manager);
  }
}
