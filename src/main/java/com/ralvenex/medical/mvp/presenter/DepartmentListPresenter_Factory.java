/*
 * Builds DepartmentListPresenter instances for Dagger from six Providers, one for each constructor
 * argument. get() and the static provideInstance both call each provider's get() once, in
 * constructor order, and pass the results to a new presenter, so every get() call returns a new
 * object. create wraps a set of providers in a factory. newDepartmentListPresenter builds a
 * presenter directly from values that are already resolved.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.DepartmentListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DepartmentListPresenter_Factory
        implements Factory<DepartmentListPresenter> {
    /**
     * Holds the Providers rather than resolved values, so each dependency is fetched only when
     * get() runs, not when the factory is built.
     */
    private final Provider<DepartmentListContract.Model> modelProvider;
    private final Provider<DepartmentListContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public DepartmentListPresenter_Factory(
            Provider<DepartmentListContract.Model> modelProvider
            , Provider<DepartmentListContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public DepartmentListPresenter get() {
        // Delegates to the static form so that the instance path and any static caller build the
        // presenter in exactly the same way.
        return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static DepartmentListPresenter provideInstance(
            Provider<DepartmentListContract.Model> modelProvider
            , Provider<DepartmentListContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        // The arguments follow the constructor's parameter order. All six types differ, so two
        // providers passed in the wrong order would fail to compile rather than wire the wrong
        // object.
        return new DepartmentListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static DepartmentListPresenter_Factory create(
            Provider<DepartmentListContract.Model> modelProvider
            , Provider<DepartmentListContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        // Only stores the providers. None of them is resolved until get() is called on the
        // returned factory.
        return new DepartmentListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static DepartmentListPresenter newDepartmentListPresenter(
            DepartmentListContract.Model model
            , DepartmentListContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        // Skips the providers entirely: the caller supplies each collaborator already resolved,
        // and they are used exactly as given.
        return new DepartmentListPresenter(model, rootView, handler, application, imageLoader, appManager);
    }
}
