/*
 * Creates SinglePatientReportModel in two steps. First it calls the constructor with the
 * repository manager. Then it hands the new instance to SinglePatientReportModel_MembersInjector
 * to set its Gson and Application fields. get hands the work to provideInstance, so each call
 * reads all three providers and returns a new model that has been injected fully. create and the
 * constructor only store the providers and build nothing.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SinglePatientReportModel_Factory implements Factory<SinglePatientReportModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SinglePatientReportModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    @Override
    public SinglePatientReportModel get() {
        return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    public static SinglePatientReportModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        // The constructor takes only the repository manager. mGson and mApplication remain null
        // until the two inject calls below run, and both calls must finish before the instance is
        // handed out.
        SinglePatientReportModel instance = new SinglePatientReportModel(repositoryManagerProvider.get());
        SinglePatientReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SinglePatientReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
        return instance;
    }

    public static SinglePatientReportModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SinglePatientReportModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
    }

    /**
     * No field injection happens here, so the returned model has null Gson and Application. Only
     * the repository manager is set.
     */
    public static SinglePatientReportModel newSinglePatientReportModel(IRepositoryManager repositoryManager) {
        return new SinglePatientReportModel(repositoryManager);
    }
}
