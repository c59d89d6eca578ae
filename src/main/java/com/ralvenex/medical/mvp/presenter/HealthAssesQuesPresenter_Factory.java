/*
 * Builds HealthAssesQuesPresenter instances for Dagger from six Providers that match the
 * constructor's parameters. get() delegates to the static provideInstance, which resolves each
 * provider once and constructs a new presenter, so every get() call returns a new object. create
 * wraps providers in a factory. newHealthAssesQuesPresenter constructs directly from values that
 * are already resolved, with no providers involved.
 */
package com.ralvenex.medical.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HealthAssesQuesPresenter_Factory implements Factory<HealthAssesQuesPresenter> {
    /**
     * The Providers are stored rather than their values, so each dependency is fetched only when a
     * presenter is actually built.
     */
    private final Provider<HealthAssesQuesContract.Model> modelProvider;
    private final Provider<HealthAssesQuesContract.View> rootViewProvider;
    private final Provider<RxErrorHandler> handlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public HealthAssesQuesPresenter_Factory(Provider<HealthAssesQuesContract.Model> modelProvider
            , Provider<HealthAssesQuesContract.View> rootViewProvider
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
    public HealthAssesQuesPresenter get() {
        // Shares the static path, so the instance route and the static route build the presenter
        // identically.
        return provideInstance(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static HealthAssesQuesPresenter provideInstance(Provider<HealthAssesQuesContract.Model> modelProvider
            , Provider<HealthAssesQuesContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        // Each provider is resolved once, in constructor order. The six types all differ, so
        // providers passed out of order would fail to compile.
        return new HealthAssesQuesPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static HealthAssesQuesPresenter_Factory create(Provider<HealthAssesQuesContract.Model> modelProvider
            , Provider<HealthAssesQuesContract.View> rootViewProvider
            , Provider<RxErrorHandler> handlerProvider
            , Provider<Application> applicationProvider
            , Provider<ImageLoader> imageLoaderProvider
            , Provider<AppManager> appManagerProvider) {
        // Stores the providers only; nothing is resolved until get() is called on the returned
        // factory.
        return new HealthAssesQuesPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    public static HealthAssesQuesPresenter newHealthAssesQuesPresenter(HealthAssesQuesContract.Model model
            , HealthAssesQuesContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // Uses the caller's values as given, skipping every provider lookup.
        return new HealthAssesQuesPresenter(model, rootView, handler, application, imageLoader, appManager);
    }
}
