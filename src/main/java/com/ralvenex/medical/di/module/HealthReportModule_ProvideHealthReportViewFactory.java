/*
 * Supplies the HealthReportContract.View stored in a HealthReportModule. get() goes through
 * provideInstance to proxyProvideHealthReportView, which reads the module's view and refuses null.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthReportModule_ProvideHealthReportViewFactory implements Factory<HealthReportContract.View> {
  /**
   * No cache is kept. Every get() asks the module again for its stored view.
   */
  private final HealthReportModule module;

  public HealthReportModule_ProvideHealthReportViewFactory(HealthReportModule module) {
    this.module = module;
  }

  @Override
  public HealthReportContract.View get() {
    return provideInstance(module);
  }

  public static HealthReportContract.View provideInstance(HealthReportModule module) {
    return proxyProvideHealthReportView(module);
  }

  public static HealthReportModule_ProvideHealthReportViewFactory create(HealthReportModule module) {
    return new HealthReportModule_ProvideHealthReportViewFactory(module);
  }

  public static HealthReportContract.View proxyProvideHealthReportView(HealthReportModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideHealthReportView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
