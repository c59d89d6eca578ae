/*
 * Builds ReportFullModel objects for Dagger from three providers: repository manager, Gson and
 * Application. get hands the work to provideInstance, which reads each provider once per call and
 * returns a new model. create and the constructor only store the providers, so nothing is built
 * until get runs.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportFullModel_Factory implements Factory<ReportFullModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public ReportFullModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ReportFullModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The argument order matches the model's constructor: repository manager, Gson, Application.
     * If a provider returns null, that null is passed through unchanged.
     */
    public static ReportFullModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ReportFullModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static ReportFullModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new ReportFullModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model directly from values the caller holds, without using any provider.
     */
    public static ReportFullModel newReportFullModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        return new ReportFullModel(repositoryManager, gson, application);
    }
}
