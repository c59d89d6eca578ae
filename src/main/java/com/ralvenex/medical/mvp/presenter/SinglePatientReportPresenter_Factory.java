/*
 * Builds SinglePatientReportPresenter instances in two steps. provideInstance passes the model and
 * view providers' values to the constructor, then resolves the other four providers and writes
 * them into the new presenter through SinglePatientReportPresenter_MembersInjector. get delegates
 * to provideInstance, so each call yields a new presenter with all six dependencies set. create
 * only stores the providers without querying them. newSinglePatientReportPresenter takes ready
 * model and view values and performs no member injection.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SinglePatientReportPresenter_Factory implements Factory<SinglePatientReportPresenter> {
  private final Provider<SinglePatientReportContract.Model> modelProvider;

  private final Provider<SinglePatientReportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores providers; none is queried until get.
   */
  public SinglePatientReportPresenter_Factory(
      Provider<SinglePatientReportContract.Model> modelProvider,
      Provider<SinglePatientReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public SinglePatientReportPresenter get() {
    // Each call queries all six providers once and returns a new instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SinglePatientReportPresenter provideInstance(
      Provider<SinglePatientReportContract.Model> modelProvider,
      Provider<SinglePatientReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The instance must exist before its fields can be assigned, so construction precedes the four
    // injector calls.
    SinglePatientReportPresenter instance = new SinglePatientReportPresenter(modelProvider.get(), rootViewProvider.get());
    // A provider that throws here leaves a constructed but partly injected presenter that is never
    // returned.
    SinglePatientReportPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SinglePatientReportPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SinglePatientReportPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SinglePatientReportPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static SinglePatientReportPresenter_Factory create(
      Provider<SinglePatientReportContract.Model> modelProvider,
      Provider<SinglePatientReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // No provider is read at this point; the factory only wraps them.
    return new SinglePatientReportPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SinglePatientReportPresenter newSinglePatientReportPresenter(
      SinglePatientReportContract.Model model, SinglePatientReportContract.View rootView) {
    // The four annotated fields stay null until member injection is performed on the result.
    return new SinglePatientReportPresenter(model, rootView);
  }
}
