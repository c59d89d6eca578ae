/*
 * Fills the injected fields of an OutpatientModel that has already been constructed. injectMembers
 * pulls one value from each provider and hands it to a static setter. The factory calls the same
 * setters with values it resolved itself.
 */
package com.ralvenex.medical.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutpatientModel_MembersInjector implements MembersInjector<OutpatientModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public OutpatientModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<OutpatientModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new OutpatientModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Asks both providers again on every call and overwrites any values already in the fields.
   */
  @Override
  public void injectMembers(OutpatientModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Works only because the target field is package-private and this class shares its package.
   */
  public static void injectMGson(OutpatientModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(OutpatientModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
