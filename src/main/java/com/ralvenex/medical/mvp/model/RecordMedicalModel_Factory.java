/*
 * Builds RecordMedicalModel objects for Dagger by taking a repository manager, a Gson and the
 * Application from three providers and passing them to the model's constructor. Every get call
 * reads all three providers again and returns a new model. Any reuse of a single model comes from
 * whatever holds this factory, not from the factory itself.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordMedicalModel_Factory implements Factory<RecordMedicalModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public RecordMedicalModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public RecordMedicalModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * The providers are read in constructor-argument order, repository manager first. If a
     * provider returns null, that null goes straight into the model.
     */
    public static RecordMedicalModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RecordMedicalModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    /**
     * Only stores the providers. No provider is read until get or provideInstance runs.
     */
    public static RecordMedicalModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new RecordMedicalModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Skips the providers and builds the model from values the caller already holds.
     */
    public static RecordMedicalModel newRecordMedicalModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        return new RecordMedicalModel(repositoryManager, gson, application);
    }
}
