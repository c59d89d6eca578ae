/*
 * Assigns the four @Inject fields of a DtdServiceActivityPresenter that already exists.
 * injectMembers resolves each provider once and passes the value to a matching static setter. The
 * factory calls those same static setters, so both paths assign the fields in the same way. The
 * class has to share the presenter's package, because the fields it writes are package-private.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DtdServiceActivityPresenter_MembersInjector
        implements MembersInjector<DtdServiceActivityPresenter> {
    /**
     * The injector keeps one provider per injected field, and each is resolved only inside
     * injectMembers.
     */
    private final Provider<RxErrorHandler> mErrorHandlerProvider;
    private final Provider<Application> mApplicationProvider;
    private final Provider<ImageLoader> mImageLoaderProvider;
    private final Provider<AppManager> mAppManagerProvider;

    public DtdServiceActivityPresenter_MembersInjector(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        this.mErrorHandlerProvider = mErrorHandlerProvider;
        this.mApplicationProvider = mApplicationProvider;
        this.mImageLoaderProvider = mImageLoaderProvider;
        this.mAppManagerProvider = mAppManagerProvider;
    }

    /**
     * Returns the injector typed as the MembersInjector interface, with the four providers stored
     * and still unresolved.
     */
    public static MembersInjector<DtdServiceActivityPresenter> create(
            Provider<RxErrorHandler> mErrorHandlerProvider,
            Provider<Application> mApplicationProvider,
            Provider<ImageLoader> mImageLoaderProvider,
            Provider<AppManager> mAppManagerProvider) {
        return new DtdServiceActivityPresenter_MembersInjector(
                mErrorHandlerProvider,
                mApplicationProvider,
                mImageLoaderProvider,
                mAppManagerProvider);
    }

    @Override
    public void injectMembers(DtdServiceActivityPresenter instance) {
        // The order is error handler, application, image loader, app manager, the same order the
        // factory uses.
        injectMErrorHandler(instance, mErrorHandlerProvider.get());
        injectMApplication(instance, mApplicationProvider.get());
        injectMImageLoader(instance, mImageLoaderProvider.get());
        injectMAppManager(instance, mAppManagerProvider.get());
    }

    /**
     * Plain field assignment with no null check: a null value is stored as it is and replaces any
     * earlier value.
     */
    public static void injectMErrorHandler(DtdServiceActivityPresenter instance, RxErrorHandler mErrorHandler) {
        instance.mErrorHandler = mErrorHandler;
    }

    /**
     * Direct write to the package-private field, which is why this static setter must live in the
     * same package.
     */
    public static void injectMApplication(DtdServiceActivityPresenter instance, Application mApplication) {
        instance.mApplication = mApplication;
    }

    /**
     * Same direct assignment pattern; the value is stored with no check.
     */
    public static void injectMImageLoader(DtdServiceActivityPresenter instance, ImageLoader mImageLoader) {
        instance.mImageLoader = mImageLoader;
    }

    /**
     * Last of the four fields; after this call the presenter holds every collaborator it reads.
     */
    public static void injectMAppManager(DtdServiceActivityPresenter instance, AppManager mAppManager) {
        instance.mAppManager = mAppManager;
    }
}
