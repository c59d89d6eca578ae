/*
 * Builds MyConfirmedPatientsPresenter for Dagger from six providers, one for each constructor
 * parameter. get delegates to provideInstance, which reads every provider and calls the
 * constructor; create wraps providers in a new factory; newMyConfirmedPatientsPresenter builds
 * from values already resolved. All three construction paths pass arguments in the constructor's
 * order: model, view, error handler, application, image loader, app manager.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyConfirmedPatientsPresenter_Factory implements Factory<MyConfirmedPatientsPresenter> {
  /**
   * The provider is kept rather than its value, so the model is obtained only when a presenter is
   * built.
   */
  private final Provider<MyConfirmedPatientsContract.Model> modelProvider;

  private final Provider<MyConfirmedPatientsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Assigns the six providers to fields and reads none of them; problems with a binding appear
   * only when get runs.
   */
  public MyConfirmedPatientsPresenter_Factory(
      Provider<MyConfirmedPatientsContract.Model> modelProvider,
      Provider<MyConfirmedPatientsContract.View> rootViewProvider,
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
   * Each call builds a new presenter by asking every provider again; any reuse of the same
   * instance has to come from outside this factory.
   */
  @Override
  public MyConfirmedPatientsPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Reads the providers in constructor order, so an exception from an earlier provider stops
   * construction before later ones are asked.
   */
  public static MyConfirmedPatientsPresenter provideInstance(
      Provider<MyConfirmedPatientsContract.Model> modelProvider,
      Provider<MyConfirmedPatientsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyConfirmedPatientsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static factory method that only stores the given providers, leaving resolution to get.
   */
  public static MyConfirmedPatientsPresenter_Factory create(
      Provider<MyConfirmedPatientsContract.Model> modelProvider,
      Provider<MyConfirmedPatientsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyConfirmedPatientsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Needs no providers: the caller passes resolved values, in constructor order, and they go
   * straight into a new presenter.
   */
  public static MyConfirmedPatientsPresenter newMyConfirmedPatientsPresenter(
      MyConfirmedPatientsContract.Model model,
      MyConfirmedPatientsContract.View rootView,
      RxErrorHandler handler,
      Application application,
      ImageLoader imageLoader,
      AppManager appManager) {
    return new MyConfirmedPatientsPresenter(
        model, rootView, handler, application, imageLoader, appManager);
  }
}
