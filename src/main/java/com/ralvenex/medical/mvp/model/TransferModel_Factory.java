/*
 * Builds TransferModel objects for Dagger from providers of a repository manager, a Gson and the
 * Application. get hands the work to provideInstance, which reads each provider once and passes
 * the three values straight to the constructor, giving a new model on each call. create and the
 * constructor only store the providers.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransferModel_Factory implements Factory<TransferModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public TransferModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public TransferModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Argument order follows the model's constructor: repository manager, Gson, Application. If a
     * provider returns null, that null reaches the model unchanged.
     */
    public static TransferModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TransferModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static TransferModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new TransferModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    /**
     * Builds the model directly from values the caller already holds, without using any provider.
     */
    public static TransferModel newTransferModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        return new TransferModel(repositoryManager, gson, application);
    }
}
