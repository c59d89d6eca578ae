/*
 * Hands Dagger the view stored in a DoctorPatientsModule. get() calls provideInstance, which calls
 * the module's provide method and null-checks the result. The static methods can be called without
 * a factory instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DoctorPatientsModule_ProvideDoctorPatientsViewFactory
    implements Factory<DoctorPatientsContract.View> {
  private final DoctorPatientsModule module;

  public DoctorPatientsModule_ProvideDoctorPatientsViewFactory(DoctorPatientsModule module) {
    this.module = module;
  }

  @Override
  public DoctorPatientsContract.View get() {
    return provideInstance(module);
  }

  public static DoctorPatientsContract.View provideInstance(DoctorPatientsModule module) {
    return proxyProvideDoctorPatientsView(module);
  }

  public static DoctorPatientsModule_ProvideDoctorPatientsViewFactory create(
      DoctorPatientsModule module) {
    return new DoctorPatientsModule_ProvideDoctorPatientsViewFactory(module);
  }

  public static DoctorPatientsContract.View proxyProvideDoctorPatientsView(
      DoctorPatientsModule instance) {
    // If the module was built with a null view, each lookup throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideDoctorPatientsView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
