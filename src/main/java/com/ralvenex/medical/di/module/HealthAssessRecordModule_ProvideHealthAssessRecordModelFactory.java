/*
 * Produces the HealthAssessRecord Model for Dagger. get() goes through provideInstance, which asks
 * modelProvider for a HealthAssessRecordModel and passes it to the module's provide method, and
 * the result is null-checked before it is returned. Nothing is cached in this class, so every
 * get() asks modelProvider again for an instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;
import com.ralvenex.medical.mvp.model.HealthAssessRecordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthAssessRecordModule_ProvideHealthAssessRecordModelFactory
    implements Factory<HealthAssessRecordContract.Model> {
  private final HealthAssessRecordModule module;

  private final Provider<HealthAssessRecordModel> modelProvider;

  public HealthAssessRecordModule_ProvideHealthAssessRecordModelFactory(
      HealthAssessRecordModule module, Provider<HealthAssessRecordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HealthAssessRecordContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HealthAssessRecordContract.Model provideInstance(
      HealthAssessRecordModule module, Provider<HealthAssessRecordModel> modelProvider) {
    // modelProvider.get() runs first, so a failure while building the model surfaces before the
    // module method is called.
    return proxyProvideHealthAssessRecordModel(module, modelProvider.get());
  }

  public static HealthAssessRecordModule_ProvideHealthAssessRecordModelFactory create(
      HealthAssessRecordModule module, Provider<HealthAssessRecordModel> modelProvider) {
    return new HealthAssessRecordModule_ProvideHealthAssessRecordModelFactory(
        module, modelProvider);
  }

  public static HealthAssessRecordContract.Model proxyProvideHealthAssessRecordModel(
      HealthAssessRecordModule instance, HealthAssessRecordModel model) {
    // A null return throws NullPointerException with this message rather than letting null be
    // injected into the screen.
    return Preconditions.checkNotNull(
        instance.provideHealthAssessRecordModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
