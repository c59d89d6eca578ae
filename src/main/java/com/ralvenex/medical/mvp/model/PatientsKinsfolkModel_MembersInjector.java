/*
 * Sets the Gson and Application fields on a PatientsKinsfolkModel that was built elsewhere. The
 * instance method pulls values from the stored providers. The static setters accept values
 * directly, and they are what the factory uses.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatientsKinsfolkModel_MembersInjector
    implements MembersInjector<PatientsKinsfolkModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PatientsKinsfolkModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PatientsKinsfolkModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PatientsKinsfolkModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks each provider on every call and replaces whatever the fields held, including values set
   * earlier.
   */
  @Override
  public void injectMembers(PatientsKinsfolkModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PatientsKinsfolkModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A direct field write, possible because the field is package-private and this class is in the
   * same package.
   */
  public static void injectMApplication(PatientsKinsfolkModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
