/*
 * Dagger Factory for SinglePatientReportContract.Model. Each get pulls a SinglePatientReportModel
 * from modelProvider and hands it to the module's provideSinglePatientReportModel. Only a non-null
 * result is returned.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;
import com.ralvenex.medical.mvp.model.SinglePatientReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SinglePatientReportModule_ProvideSinglePatientReportModelFactory
    implements Factory<SinglePatientReportContract.Model> {
  private final SinglePatientReportModule module;

  /**
   * Called once per get. Reuse of model instances depends entirely on this provider.
   */
  private final Provider<SinglePatientReportModel> modelProvider;

  public SinglePatientReportModule_ProvideSinglePatientReportModelFactory(
      SinglePatientReportModule module, Provider<SinglePatientReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SinglePatientReportContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SinglePatientReportContract.Model provideInstance(
      SinglePatientReportModule module, Provider<SinglePatientReportModel> modelProvider) {
    // The provider runs before the module method. Any exception while building the model escapes
    // from here, and the null check is never reached.
    return proxyProvideSinglePatientReportModel(module, modelProvider.get());
  }

  public static SinglePatientReportModule_ProvideSinglePatientReportModelFactory create(
      SinglePatientReportModule module, Provider<SinglePatientReportModel> modelProvider) {
    return new SinglePatientReportModule_ProvideSinglePatientReportModelFactory(
        module, modelProvider);
  }

  /**
   * Can be used directly with an existing module and model. Like get, it throws a
   * NullPointerException with the message below when the module yields null, which with the shown
   * module means a null model.
   */
  public static SinglePatientReportContract.Model proxyProvideSinglePatientReportModel(
      SinglePatientReportModule instance, SinglePatientReportModel model) {
    return Preconditions.checkNotNull(
        instance.provideSinglePatientReportModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
