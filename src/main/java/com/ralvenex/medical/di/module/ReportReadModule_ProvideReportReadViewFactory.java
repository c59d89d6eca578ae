/*
 * Dagger Factory that hands out the ReportContract.View kept in a ReportReadModule. get calls
 * provideInstance, which calls proxyProvideReportReadView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.ReportContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportReadModule_ProvideReportReadViewFactory
    implements Factory<ReportContract.View> {
  /**
   * Fixed at construction. All views this factory returns come from this module.
   */
  private final ReportReadModule module;

  public ReportReadModule_ProvideReportReadViewFactory(ReportReadModule module) {
    this.module = module;
  }

  @Override
  public ReportContract.View get() {
    return provideInstance(module);
  }

  public static ReportContract.View provideInstance(ReportReadModule module) {
    return proxyProvideReportReadView(module);
  }

  public static ReportReadModule_ProvideReportReadViewFactory create(ReportReadModule module) {
    return new ReportReadModule_ProvideReportReadViewFactory(module);
  }

  /**
   * A module built with a null view makes checkNotNull throw a NullPointerException when the view
   * is first requested.
   */
  public static ReportContract.View proxyProvideReportReadView(ReportReadModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReportReadView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
