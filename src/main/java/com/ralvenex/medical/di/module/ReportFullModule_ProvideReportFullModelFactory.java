/*
 * Dagger Factory for ReportFullContract.Model. Each get draws a ReportFullModel from
 * modelProvider, passes it through the module's provideReportFullModel, and rejects a null result.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.ReportFullContract;
import com.ralvenex.medical.mvp.model.ReportFullModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportFullModule_ProvideReportFullModelFactory
    implements Factory<ReportFullContract.Model> {
  private final ReportFullModule module;

  /**
   * Asked once per get call. Whether a model is shared depends on this provider.
   */
  private final Provider<ReportFullModel> modelProvider;

  public ReportFullModule_ProvideReportFullModelFactory(
      ReportFullModule module, Provider<ReportFullModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportFullContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReportFullContract.Model provideInstance(
      ReportFullModule module, Provider<ReportFullModel> modelProvider) {
    // The provider is asked first. Because the shown module returns its argument, a null here is
    // exactly what trips the null check.
    return proxyProvideReportFullModel(module, modelProvider.get());
  }

  public static ReportFullModule_ProvideReportFullModelFactory create(
      ReportFullModule module, Provider<ReportFullModel> modelProvider) {
    return new ReportFullModule_ProvideReportFullModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below when the module hands back null.
   */
  public static ReportFullContract.Model proxyProvideReportFullModel(
      ReportFullModule instance, ReportFullModel model) {
    return Preconditions.checkNotNull(
        instance.provideReportFullModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
