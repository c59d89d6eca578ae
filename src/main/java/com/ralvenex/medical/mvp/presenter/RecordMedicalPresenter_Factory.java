/*
 * Builds RecordMedicalPresenter instances from six providers for dependency injection. get
 * delegates to provideInstance, which calls each provider's get once and passes the six values to
 * the presenter's constructor. They are passed in the order model, view, error handler,
 * application, image loader, app manager. create only stores the providers, so nothing is resolved
 * until get runs, while newRecordMedicalPresenter skips providers and takes values already
 * resolved.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordMedicalPresenter_Factory implements Factory<RecordMedicalPresenter> {
  private final Provider<RecordMedicalContract.Model> modelProvider;

  private final Provider<RecordMedicalContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers; none is queried until get is called.
   */
  public RecordMedicalPresenter_Factory(Provider<RecordMedicalContract.Model> modelProvider,
      Provider<RecordMedicalContract.View> rootViewProvider,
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
  public RecordMedicalPresenter get() {
    // Each call builds a new presenter; this class keeps no instance between calls.
    return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RecordMedicalPresenter provideInstance(
      Provider<RecordMedicalContract.Model> modelProvider,
      Provider<RecordMedicalContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Arguments are evaluated left to right, so the model provider is queried first and the app
    // manager provider last; a provider that throws stops construction before any presenter
    // exists.
    return new RecordMedicalPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static RecordMedicalPresenter_Factory create(
      Provider<RecordMedicalContract.Model> modelProvider,
      Provider<RecordMedicalContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Wraps the providers without reading them, so a provider that cannot yet supply a value does
    // no harm here.
    return new RecordMedicalPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static RecordMedicalPresenter newRecordMedicalPresenter(RecordMedicalContract.Model model,
      RecordMedicalContract.View rootView, RxErrorHandler handler, Application application,
      ImageLoader imageLoader, AppManager appManager) {
    // For callers that already hold all six values; no Provider is involved and the arguments
    // reach the constructor as given.
    return new RecordMedicalPresenter(model, rootView, handler, application, imageLoader, appManager);
  }
}
