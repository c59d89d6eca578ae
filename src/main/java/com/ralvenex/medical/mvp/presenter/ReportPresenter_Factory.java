/*
 * Creates ReportPresenter instances in two steps. The constructor takes the model and view, then
 * the four remaining providers are resolved and written into the presenter's fields through the
 * static methods of ReportPresenter_MembersInjector. get delegates to provideInstance, so every
 * call returns a new, fully injected presenter. create only stores providers. newReportPresenter
 * builds a presenter with just model and view, leaving the four fields for the caller to inject.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.ReportContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final Provider<ReportContract.Model> modelProvider;

  private final Provider<ReportContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps all six providers; the last four serve field injection rather than the constructor.
   */
  public ReportPresenter_Factory(Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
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
  public ReportPresenter get() {
    // Every call queries all six providers once and yields a separate instance.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ReportPresenter provideInstance(Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because the field assignments need an instance to write into.
    ReportPresenter instance = new ReportPresenter(modelProvider.get(), rootViewProvider.get());
    // The four fields are set in the order of the provider arguments, each from one provider
    // query.
    ReportPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ReportPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ReportPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ReportPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // By this point every annotated field holds its provider's value.
    return instance;
  }

  public static ReportPresenter_Factory create(Provider<ReportContract.Model> modelProvider,
      Provider<ReportContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Only wraps the providers; none is read here.
    return new ReportPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ReportPresenter newReportPresenter(ReportContract.Model model,
      ReportContract.View rootView) {
    // The returned presenter has null error handler, application, image loader and app manager
    // until its members are injected.
    return new ReportPresenter(model, rootView);
  }
}
