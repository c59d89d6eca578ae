/*
 * Dagger Factory for RecordMedicalContract.Model. On each get it pulls a RecordMedicalModel from
 * modelProvider and hands it to the module's provideRecordMedicalModel. A null result becomes a
 * NullPointerException instead of a return value.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.RecordMedicalModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecordMedicalModule_ProvideRecordMedicalModelFactory
    implements Factory<RecordMedicalContract.Model> {
  private final RecordMedicalModule module;

  /**
   * Consulted once per get. Any reuse of model instances comes from this provider, not from this
   * factory.
   */
  private final Provider<RecordMedicalModel> modelProvider;

  public RecordMedicalModule_ProvideRecordMedicalModelFactory(
      RecordMedicalModule module, Provider<RecordMedicalModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecordMedicalContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static RecordMedicalContract.Model provideInstance(
      RecordMedicalModule module, Provider<RecordMedicalModel> modelProvider) {
    // modelProvider.get runs before the module is called. With the shown module, the result equals
    // this model.
    return proxyProvideRecordMedicalModel(module, modelProvider.get());
  }

  public static RecordMedicalModule_ProvideRecordMedicalModelFactory create(
      RecordMedicalModule module, Provider<RecordMedicalModel> modelProvider) {
    return new RecordMedicalModule_ProvideRecordMedicalModelFactory(module, modelProvider);
  }

  /**
   * Can be called without a factory instance when a module and a model are already at hand. It
   * still applies the same null check.
   */
  public static RecordMedicalContract.Model proxyProvideRecordMedicalModel(
      RecordMedicalModule instance, RecordMedicalModel model) {
    return Preconditions.checkNotNull(
        instance.provideRecordMedicalModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
