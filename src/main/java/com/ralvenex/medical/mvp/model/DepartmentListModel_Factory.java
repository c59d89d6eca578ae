/*
 * Creates DepartmentListModel objects for the Dagger graph from three providers: the repository
 * manager, Gson and the Application. The providers are stored at construction but read only when
 * get() runs, so each get() pulls current values and builds a new model through provideInstance,
 * and nothing is cached here. create() is the static route to a factory, and
 * newDepartmentListModel builds a model directly for callers that already hold the three objects.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartmentListModel_Factory
        implements Factory<DepartmentListModel> {
    private final Provider<IRepositoryManager> repositoryManagerProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public DepartmentListModel_Factory(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public DepartmentListModel get() {
        return provideInstance(repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static DepartmentListModel provideInstance(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        // The values are fetched in the order the model's constructor takes them: repository
        // manager, Gson, Application.
        return new DepartmentListModel(
                repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
    }

    public static DepartmentListModel_Factory create(
            Provider<IRepositoryManager> repositoryManagerProvider,
            Provider<Gson> gsonProvider,
            Provider<Application> applicationProvider) {
        return new DepartmentListModel_Factory(
                repositoryManagerProvider, gsonProvider, applicationProvider);
    }

    public static DepartmentListModel newDepartmentListModel(
            IRepositoryManager repositoryManager, Gson gson, Application application) {
        return new DepartmentListModel(repositoryManager, gson, application);
    }
}
