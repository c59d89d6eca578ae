/*
 * Produces HealthMedicalListContract.Model for Dagger in two steps. It pulls a
 * HealthMedicalListModel from modelProvider, then passes it through the module's provider method.
 * get() delegates to the static provideInstance, which uses proxyProvideHealthMedicalListModel, so
 * a caller can also build the value without a factory instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;
import com.ralvenex.medical.mvp.model.HealthMedicalListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthMedicalListModule_ProvideHealthMedicalListModelFactory implements Factory<HealthMedicalListContract.Model> {
  private final HealthMedicalListModule module;

  /**
   * Source of the concrete model. Each provideInstance call asks it once, and the provider decides
   * whether that yields a new or a reused object.
   */
  private final Provider<HealthMedicalListModel> modelProvider;

  public HealthMedicalListModule_ProvideHealthMedicalListModelFactory(HealthMedicalListModule module,
      Provider<HealthMedicalListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthMedicalListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthMedicalListContract.Model provideInstance(HealthMedicalListModule module,
      Provider<HealthMedicalListModel> modelProvider) {
    // The model is fetched before the module is called, so an error while building it surfaces
    // here.
    return proxyProvideHealthMedicalListModel(module, modelProvider.get());
  }

  public static HealthMedicalListModule_ProvideHealthMedicalListModelFactory create(
      HealthMedicalListModule module, Provider<HealthMedicalListModel> modelProvider) {
    return new HealthMedicalListModule_ProvideHealthMedicalListModelFactory(module, modelProvider);
  }

  public static HealthMedicalListContract.Model proxyProvideHealthMedicalListModel(
      HealthMedicalListModule instance, HealthMedicalListModel model) {
    // The module hands back its argument unchanged, so a null from modelProvider ends here as a
    // NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideHealthMedicalListModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
