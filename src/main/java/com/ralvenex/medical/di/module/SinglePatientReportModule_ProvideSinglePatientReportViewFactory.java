/*
 * Dagger Factory that returns the SinglePatientReportContract.View stored in a
 * SinglePatientReportModule. get delegates to provideInstance, which calls the module's
 * provideSinglePatientReportView through proxyProvideSinglePatientReportView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SinglePatientReportModule_ProvideSinglePatientReportViewFactory
    implements Factory<SinglePatientReportContract.View> {
  /**
   * The only state. Every view handed out comes from this one module instance.
   */
  private final SinglePatientReportModule module;

  public SinglePatientReportModule_ProvideSinglePatientReportViewFactory(
      SinglePatientReportModule module) {
    this.module = module;
  }

  @Override
  public SinglePatientReportContract.View get() {
    return provideInstance(module);
  }

  public static SinglePatientReportContract.View provideInstance(
      SinglePatientReportModule module) {
    return proxyProvideSinglePatientReportView(module);
  }

  public static SinglePatientReportModule_ProvideSinglePatientReportViewFactory create(
      SinglePatientReportModule module) {
    return new SinglePatientReportModule_ProvideSinglePatientReportViewFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below if the module was
   * constructed with a null view, so the error appears on the first injection.
   */
  public static SinglePatientReportContract.View proxyProvideSinglePatientReportView(
      SinglePatientReportModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSinglePatientReportView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
