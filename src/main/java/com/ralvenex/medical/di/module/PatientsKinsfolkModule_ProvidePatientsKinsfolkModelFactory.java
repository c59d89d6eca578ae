/*
 * Dagger Factory for PatientsKinsfolkContract.Model. Each get takes a PatientsKinsfolkModel from
 * modelProvider and passes it to the module's providePatientsKinsfolkModel. The result is returned
 * only if it is not null.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.PatientsKinsfolkContract;
import com.ralvenex.medical.mvp.model.PatientsKinsfolkModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatientsKinsfolkModule_ProvidePatientsKinsfolkModelFactory
    implements Factory<PatientsKinsfolkContract.Model> {
  private final PatientsKinsfolkModule module;

  /**
   * get calls this once per request. Whether each request gets a new model or a shared one depends
   * on the provider passed in, not on this class.
   */
  private final Provider<PatientsKinsfolkModel> modelProvider;

  public PatientsKinsfolkModule_ProvidePatientsKinsfolkModelFactory(
      PatientsKinsfolkModule module, Provider<PatientsKinsfolkModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PatientsKinsfolkContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PatientsKinsfolkContract.Model provideInstance(
      PatientsKinsfolkModule module, Provider<PatientsKinsfolkModel> modelProvider) {
    // The model is obtained first, so a failure while building it surfaces here, before the module
    // method and the null check run.
    return proxyProvidePatientsKinsfolkModel(module, modelProvider.get());
  }

  public static PatientsKinsfolkModule_ProvidePatientsKinsfolkModelFactory create(
      PatientsKinsfolkModule module, Provider<PatientsKinsfolkModel> modelProvider) {
    return new PatientsKinsfolkModule_ProvidePatientsKinsfolkModelFactory(module, modelProvider);
  }

  /**
   * The shown module returns its argument unchanged. This check therefore throws
   * NullPointerException only when the provider yielded null.
   */
  public static PatientsKinsfolkContract.Model proxyProvidePatientsKinsfolkModel(
      PatientsKinsfolkModule instance, PatientsKinsfolkModel model) {
    return Preconditions.checkNotNull(
        instance.providePatientsKinsfolkModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
