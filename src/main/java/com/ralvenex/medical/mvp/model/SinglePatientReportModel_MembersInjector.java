/*
 * Sets SinglePatientReportModel's Gson and Application fields after construction. injectMembers
 * takes both values from the stored providers. The static setters assign values passed in and are
 * the calls that SinglePatientReportModel_Factory uses. The setters reach the package-private
 * fields directly, which needs this class to stay in the model's package.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinglePatientReportModel_MembersInjector implements MembersInjector<SinglePatientReportModel> {
    private final Provider<Gson> mGsonProvider;
    private final Provider<Application> mApplicationProvider;

    public SinglePatientReportModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        this.mGsonProvider = mGsonProvider;
        this.mApplicationProvider = mApplicationProvider;
    }

    public static MembersInjector<SinglePatientReportModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new SinglePatientReportModel_MembersInjector(mGsonProvider, mApplicationProvider);
    }

    @Override
    public void injectMembers(SinglePatientReportModel instance) {
        // Each call reads both providers again and overwrites the fields. Injecting the same
        // instance twice replaces the earlier values.
        SinglePatientReportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
        SinglePatientReportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    }

    /**
     * A plain field write with no null check. Passing null leaves mGson null.
     */
    public static void injectMGson(SinglePatientReportModel instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMApplication(SinglePatientReportModel instance, Application mApplication) {
        instance.mApplication = mApplication;
    }
}
