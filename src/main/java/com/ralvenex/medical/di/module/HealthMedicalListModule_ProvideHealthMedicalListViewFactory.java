/*
 * Gives Dagger the HealthMedicalListContract.View stored in a HealthMedicalListModule. The call
 * runs from get() through provideInstance to proxyProvideHealthMedicalListView, which calls the
 * module and checks the result for null.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthMedicalListModule_ProvideHealthMedicalListViewFactory implements Factory<HealthMedicalListContract.View> {
  /**
   * No copy is cached here. Each get() reads the module's stored view again.
   */
  private final HealthMedicalListModule module;

  public HealthMedicalListModule_ProvideHealthMedicalListViewFactory(
      HealthMedicalListModule module) {
    this.module = module;
  }

  @Override
  public HealthMedicalListContract.View get() {
    return provideInstance(module);
  }

  public static HealthMedicalListContract.View provideInstance(HealthMedicalListModule module) {
    return proxyProvideHealthMedicalListView(module);
  }

  public static HealthMedicalListModule_ProvideHealthMedicalListViewFactory create(
      HealthMedicalListModule module) {
    return new HealthMedicalListModule_ProvideHealthMedicalListViewFactory(module);
  }

  public static HealthMedicalListContract.View proxyProvideHealthMedicalListView(
      HealthMedicalListModule instance) {
    // Throws NullPointerException with this message when the module was constructed with a null
    // view.
    return Preconditions.checkNotNull(
        instance.provideHealthMedicalListView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
