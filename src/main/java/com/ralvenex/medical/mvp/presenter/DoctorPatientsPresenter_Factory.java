/*
 * Builds DoctorPatientsPresenter instances for Dagger from six Providers that match the
 * constructor's parameters. get() delegates to the static provideInstance, which resolves each
 * provider once and constructs a new presenter, so every get() call returns a new object. create
 * wraps providers in a factory, and newDoctorPatientsPresenter constructs directly from values
 * that are already resolved. The presenter's type field is not touched here, so it starts at 0.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DoctorPatientsPresenter_Factory implements Factory<DoctorPatientsPresenter> {
    /**
     * The Providers are kept unresolved, so each dependency is fetched only when a presenter is
     * built.
     */
    private final Provider<DoctorPatientsContract.Model> modelProvider;
    private final Provider<DoctorPatientsContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public DoctorPatientsPresenter_Factory(Provider<DoctorPatientsContract.Model> modelProvider
            , Provider<DoctorPatientsContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider){
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DoctorPatientsPresenter get() {
        // Uses the same path as static callers, so both ways of building the presenter stay
        // identical.
        return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static DoctorPatientsPresenter provideInstance(Provider<DoctorPatientsContract.Model> modelProvider
            , Provider<DoctorPatientsContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        // Each provider is resolved exactly once for each presenter, in constructor order. Because
        // every type is distinct, passing them out of order would not compile.
        return new DoctorPatientsPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static DoctorPatientsPresenter_Factory create(Provider<DoctorPatientsContract.Model> modelProvider
            , Provider<DoctorPatientsContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        // Stores the providers only; nothing is resolved until get() is called on the result.
        return new DoctorPatientsPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static DoctorPatientsPresenter newDoctorPatientsPresenter(DoctorPatientsContract.Model model
            , DoctorPatientsContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // Uses the given values directly, with no providers involved. setType still has to be
        // called separately if a non-zero type is needed.
        return new DoctorPatientsPresenter(model, rootView, handler, application, imageLoader, appManager);
    }
}
