/*
 * Assigns HealthReportModel's Gson and Application fields on an instance that already exists.
 * injectMembers reads both providers and delegates to the two static setters, which the model's
 * factory also calls directly with ready values.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthReportModel_MembersInjector
    implements MembersInjector<HealthReportModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HealthReportModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<HealthReportModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new HealthReportModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(HealthReportModel instance) {
    // Gson is set before Application, and every call reads both providers again, so injecting the
    // same instance twice overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(HealthReportModel instance, Gson mGson) {
    // Writes the package-private field directly, which requires this class to share the model's
    // package.
    instance.mGson = mGson;
  }

  public static void injectMApplication(HealthReportModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
