/*
 * Dagger Factory for ReportContract.Model. Each get takes a ReportModel from modelProvider, passes
 * it to the module's provideReportReadModel, and throws on a null result instead of returning it.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.ReportContract;
import com.ralvenex.medical.mvp.model.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportReadModule_ProvideReportReadModelFactory
    implements Factory<ReportContract.Model> {
  private final ReportReadModule module;

  /**
   * Called once for every get. Sharing or freshness of the model comes from this provider.
   */
  private final Provider<ReportModel> modelProvider;

  public ReportReadModule_ProvideReportReadModelFactory(
      ReportReadModule module, Provider<ReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReportContract.Model provideInstance(
      ReportReadModule module, Provider<ReportModel> modelProvider) {
    // The model is fetched before the module method runs. With the shown module, the returned
    // value is that same model.
    return proxyProvideReportReadModel(module, modelProvider.get());
  }

  public static ReportReadModule_ProvideReportReadModelFactory create(
      ReportReadModule module, Provider<ReportModel> modelProvider) {
    return new ReportReadModule_ProvideReportReadModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null.
   */
  public static ReportContract.Model proxyProvideReportReadModel(
      ReportReadModule instance, ReportModel model) {
    return Preconditions.checkNotNull(
        instance.provideReportReadModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
