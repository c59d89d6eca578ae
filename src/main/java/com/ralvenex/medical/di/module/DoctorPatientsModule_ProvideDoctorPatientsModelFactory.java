/*
 * Produces the doctor-patients Model for Dagger. get() goes through provideInstance, which asks
 * modelProvider for a DoctorPatientsModel and hands it to the module's provide method, and the
 * result is null-checked before it is returned. Nothing is cached here, so every get() asks
 * modelProvider again.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;
import com.ralvenex.medical.mvp.model.DoctorPatientsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DoctorPatientsModule_ProvideDoctorPatientsModelFactory
    implements Factory<DoctorPatientsContract.Model> {
  private final DoctorPatientsModule module;

  private final Provider<DoctorPatientsModel> modelProvider;

  public DoctorPatientsModule_ProvideDoctorPatientsModelFactory(
      DoctorPatientsModule module, Provider<DoctorPatientsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DoctorPatientsContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static DoctorPatientsContract.Model provideInstance(
      DoctorPatientsModule module, Provider<DoctorPatientsModel> modelProvider) {
    // modelProvider.get() runs first, so a failure while building the model surfaces before the
    // module method is called.
    return proxyProvideDoctorPatientsModel(module, modelProvider.get());
  }

  public static DoctorPatientsModule_ProvideDoctorPatientsModelFactory create(
      DoctorPatientsModule module, Provider<DoctorPatientsModel> modelProvider) {
    return new DoctorPatientsModule_ProvideDoctorPatientsModelFactory(module, modelProvider);
  }

  public static DoctorPatientsContract.Model proxyProvideDoctorPatientsModel(
      DoctorPatientsModule instance, DoctorPatientsModel model) {
    // A null return throws NullPointerException with this message rather than letting null be
    // injected.
    return Preconditions.checkNotNull(
        instance.provideDoctorPatientsModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
