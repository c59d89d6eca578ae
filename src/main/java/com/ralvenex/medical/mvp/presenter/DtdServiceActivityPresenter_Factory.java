/*
 * Builds DtdServiceActivityPresenter instances for Dagger in two steps. First it constructs the
 * presenter from the model and view providers. Then it assigns the four field dependencies through
 * the static setters of DtdServiceActivityPresenter_MembersInjector: error handler, application,
 * image loader, app manager. get() delegates to provideInstance, so every call returns a new,
 * fully populated presenter. newDtdServiceActivityPresenter performs only the first step.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtdServiceActivityPresenter_Factory
        implements Factory<DtdServiceActivityPresenter> {
    /**
     * These two providers feed the constructor.
     */
    private final Provider<DtdServiceActivityContract.Model> modelProvider;
    private final Provider<DtdServiceActivityContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public DtdServiceActivityPresenter_Factory(
            Provider<DtdServiceActivityContract.Model> modelProvider,
            Provider<DtdServiceActivityContract.View> rootViewProvider,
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
    public DtdServiceActivityPresenter get() {
        // Same path as static callers, so the object returned by get() always has its fields
        // injected.
        return provideInstance(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    public static DtdServiceActivityPresenter provideInstance(
            Provider<DtdServiceActivityContract.Model> modelProvider,
            Provider<DtdServiceActivityContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Construction must come first: each field assignment below needs the instance to exist.
        DtdServiceActivityPresenter instance =
                new DtdServiceActivityPresenter(modelProvider.get(), rootViewProvider.get());
        // The static setters write straight to the package-private fields, one provider lookup
        // each, so the order here is also the order in which the providers are resolved.
        DtdServiceActivityPresenter_MembersInjector.injectMErrorHandler(
                instance, mErrorHandlerProvider.get());
        DtdServiceActivityPresenter_MembersInjector.injectMApplication(
                instance, mApplicationProvider.get());
        DtdServiceActivityPresenter_MembersInjector.injectMImageLoader(
                instance, mImageLoaderProvider.get());
        DtdServiceActivityPresenter_MembersInjector.injectMAppManager(
                instance, mAppManagerProvider.get());
        // By this point every @Inject field holds the value its provider returned.
        return instance;
    }

    public static DtdServiceActivityPresenter_Factory create(
            Provider<DtdServiceActivityContract.Model> modelProvider,
            Provider<DtdServiceActivityContract.View> rootViewProvider,
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        // Stores the six providers; none of them is resolved until get() is called.
        return new DtdServiceActivityPresenter_Factory(
                modelProvider,
                rootViewProvider,
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    public static DtdServiceActivityPresenter newDtdServiceActivityPresenter(
            DtdServiceActivityContract.Model model, DtdServiceActivityContract.View rootView) {
        // Returns a presenter whose four fields are still null. The caller must run the members
        // injector before getDtdService, or the subscriber will be built with a null error
        // handler.
        return new DtdServiceActivityPresenter(model, rootView);
    }
}
