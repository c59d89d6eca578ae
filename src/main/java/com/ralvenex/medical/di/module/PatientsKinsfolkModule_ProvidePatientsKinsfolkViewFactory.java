/*
 * Dagger Factory that hands out the PatientsKinsfolkContract.View stored in a
 * PatientsKinsfolkModule. get, provideInstance and proxyProvidePatientsKinsfolkView form a
 * straight chain that ends in the module's providePatientsKinsfolkView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.PatientsKinsfolkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PatientsKinsfolkModule_ProvidePatientsKinsfolkViewFactory
    implements Factory<PatientsKinsfolkContract.View> {
  /**
   * The only state. Each get returns whatever view this module was constructed with.
   */
  private final PatientsKinsfolkModule module;

  public PatientsKinsfolkModule_ProvidePatientsKinsfolkViewFactory(
      PatientsKinsfolkModule module) {
    this.module = module;
  }

  @Override
  public PatientsKinsfolkContract.View get() {
    return provideInstance(module);
  }

  public static PatientsKinsfolkContract.View provideInstance(PatientsKinsfolkModule module) {
    return proxyProvidePatientsKinsfolkView(module);
  }

  public static PatientsKinsfolkModule_ProvidePatientsKinsfolkViewFactory create(
      PatientsKinsfolkModule module) {
    return new PatientsKinsfolkModule_ProvidePatientsKinsfolkViewFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below if the module was built with a null view,
   * so that mistake shows up the first time the view is requested.
   */
  public static PatientsKinsfolkContract.View proxyProvidePatientsKinsfolkView(
      PatientsKinsfolkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePatientsKinsfolkView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
