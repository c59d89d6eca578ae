/*
 * Creates HealthReportContract.Model by fetching a HealthReportModel from modelProvider and
 * passing it through the module's provider method. get() delegates to the static provideInstance,
 * which ends in proxyProvideHealthReportModel. That method can also be called without a factory
 * instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthReportContract;
import com.ralvenex.medical.mvp.model.HealthReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthReportModule_ProvideHealthReportModelFactory implements Factory<HealthReportContract.Model> {
  private final HealthReportModule module;

  /**
   * Asked once per provideInstance call. Whether it returns a fresh or a reused model is up to the
   * provider.
   */
  private final Provider<HealthReportModel> modelProvider;

  public HealthReportModule_ProvideHealthReportModelFactory(HealthReportModule module,
      Provider<HealthReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthReportContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthReportContract.Model provideInstance(HealthReportModule module,
      Provider<HealthReportModel> modelProvider) {
    // The provider runs before the module, so errors while building the model are raised here.
    return proxyProvideHealthReportModel(module, modelProvider.get());
  }

  public static HealthReportModule_ProvideHealthReportModelFactory create(HealthReportModule module,
      Provider<HealthReportModel> modelProvider) {
    return new HealthReportModule_ProvideHealthReportModelFactory(module, modelProvider);
  }

  public static HealthReportContract.Model proxyProvideHealthReportModel(HealthReportModule instance,
      HealthReportModel model) {
    // The module returns its argument unchanged, so a null model from the provider fails here with
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideHealthReportModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
