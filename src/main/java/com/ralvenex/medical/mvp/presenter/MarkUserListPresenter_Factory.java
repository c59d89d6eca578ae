/*
 * Builds MarkUserListPresenter for Dagger from six providers, one per constructor parameter. get
 * delegates to provideInstance, which pulls a value from each provider and calls the constructor;
 * create wraps providers in a new factory; newMarkUserListPresenter builds from values already in
 * hand. In every path the argument order must match the presenter constructor: model, view, error
 * handler, application, image loader, app manager.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.MarkUserListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MarkUserListPresenter_Factory implements Factory<MarkUserListPresenter> {
  /**
   * Providers are stored instead of their values, so nothing is resolved while the factory is
   * being built.
   */
  private final Provider<MarkUserListContract.Model> modelProvider;

  private final Provider<MarkUserListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only copies the six providers into fields; a provider that is null here fails later, when get
   * asks it for a value.
   */
  public MarkUserListPresenter_Factory(
      Provider<MarkUserListContract.Model> modelProvider,
      Provider<MarkUserListContract.View> rootViewProvider,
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
   * Each call asks every provider again and constructs a new presenter, so this factory itself
   * keeps no instance between calls.
   */
  @Override
  public MarkUserListPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Providers are read in constructor order; if one throws, the exception propagates and no
   * presenter is created.
   */
  public static MarkUserListPresenter provideInstance(
      Provider<MarkUserListContract.Model> modelProvider,
      Provider<MarkUserListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MarkUserListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the providers without reading them; resolution is deferred until
   * get.
   */
  public static MarkUserListPresenter_Factory create(
      Provider<MarkUserListContract.Model> modelProvider,
      Provider<MarkUserListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MarkUserListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bypasses the providers, so the caller must supply already built values in the constructor's
   * order.
   */
  public static MarkUserListPresenter newMarkUserListPresenter(
      MarkUserListContract.Model model,
      MarkUserListContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new MarkUserListPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
