/*
 * Fills ReportModel's two injectable fields, Gson and Application. injectMembers takes the values
 * from the stored providers, while the static setters take values passed in directly. The setters
 * write the model's package-private fields directly, which only works because this class is in the
 * same package.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportModel_MembersInjector implements MembersInjector<ReportModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public ReportModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<ReportModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new ReportModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(ReportModel instance) {
        // Each call reads both providers again and overwrites whatever the fields held before.
        // Re-injecting an existing instance therefore replaces both values.
        ReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        ReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * Writes the field with no checks, so a null argument leaves mGson null.
     */
    public static void injectMGson(ReportModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(ReportModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
