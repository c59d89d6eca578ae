/*
 * Dagger Factory that yields the ReportFullContract.View stored in a ReportFullModule, by way of
 * get, provideInstance and proxyProvideReportFullView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.ReportFullContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportFullModule_ProvideReportFullViewFactory
    implements Factory<ReportFullContract.View> {
  /**
   * The only state. Every get reads the view from this module.
   */
  private final ReportFullModule module;

  public ReportFullModule_ProvideReportFullViewFactory(ReportFullModule module) {
    this.module = module;
  }

  @Override
  public ReportFullContract.View get() {
    return provideInstance(module);
  }

  public static ReportFullContract.View provideInstance(ReportFullModule module) {
    return proxyProvideReportFullView(module);
  }

  public static ReportFullModule_ProvideReportFullViewFactory create(ReportFullModule module) {
    return new ReportFullModule_ProvideReportFullViewFactory(module);
  }

  /**
   * checkNotNull turns a module built with a null view into a NullPointerException at the moment
   * of injection.
   */
  public static ReportFullContract.View proxyProvideReportFullView(ReportFullModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReportFullView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
