/*
 * Builds NurseIncomeDetailPresenter for Dagger from six providers mirroring its constructor. get
 * calls provideInstance, which resolves each provider and invokes the constructor; create wraps
 * providers in a factory; newNurseIncomeDetailPresenter builds from plain values. The order of
 * arguments in each path must match the constructor: model, view, error handler, application,
 * image loader, app manager.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NurseIncomeDetailPresenter_Factory implements Factory<NurseIncomeDetailPresenter> {
  /**
   * Held as a provider so the model is fetched only when a presenter is constructed, not when the
   * factory is.
   */
  private final Provider<NurseIncomeDetailContract.Model> modelProvider;

  private final Provider<NurseIncomeDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only saves the providers; none is read until get is called.
   */
  public NurseIncomeDetailPresenter_Factory(
      Provider<NurseIncomeDetailContract.Model> modelProvider,
      Provider<NurseIncomeDetailContract.View> rootViewProvider,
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
   * Constructs a new presenter on every call by asking each provider again; this factory holds no
   * instance of its own.
   */
  @Override
  public NurseIncomeDetailPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Each provider is asked once, in constructor order; if one throws, no presenter is created.
   */
  public static NurseIncomeDetailPresenter provideInstance(
      Provider<NurseIncomeDetailContract.Model> modelProvider,
      Provider<NurseIncomeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NurseIncomeDetailPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static way to obtain the factory, which just stores the providers.
   */
  public static NurseIncomeDetailPresenter_Factory create(
      Provider<NurseIncomeDetailContract.Model> modelProvider,
      Provider<NurseIncomeDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NurseIncomeDetailPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds directly from resolved values, so the caller is responsible for supplying them in
   * constructor order.
   */
  public static NurseIncomeDetailPresenter newNurseIncomeDetailPresenter(
      NurseIncomeDetailContract.Model model,
      NurseIncomeDetailContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new NurseIncomeDetailPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
