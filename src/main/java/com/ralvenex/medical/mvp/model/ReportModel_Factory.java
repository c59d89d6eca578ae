/*
 * Creates ReportModel in two steps. First it constructs the model with the repository manager.
 * Then it sets the model's Gson and Application fields through ReportModel_MembersInjector. get
 * hands the work to provideInstance, so each call returns a new model that has been injected
 * fully. create and the constructor only store the providers.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportModel_Factory implements Factory<ReportModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ReportModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public ReportModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static ReportModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The model's constructor takes only the repository manager, so mGson and mApplication
        // stay null until the two inject calls below have run. The instance must not be returned
        // before they run.
        ReportModel instance = new ReportModel(repositoryManagerProvider.get());
        ReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static ReportModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReportModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No injection happens here, so the returned model has null Gson and Application fields. The
     * caller must inject them.
     */
    public static ReportModel newReportModel(IRepositoryManager repositoryManager) {
        return new ReportModel(repositoryManager);
    }
}
