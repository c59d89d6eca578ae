/*
 * Hands Dagger the view stored in a HealthAssessRecordModule. get() calls provideInstance, which
 * calls the module's provide method and null-checks the result. The static methods can be called
 * without creating a factory instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthAssessRecordModule_ProvideHealthAssessRecordViewFactory
    implements Factory<HealthAssessRecordContract.View> {
  private final HealthAssessRecordModule module;

  public HealthAssessRecordModule_ProvideHealthAssessRecordViewFactory(
      HealthAssessRecordModule module) {
    this.module = module;
  }

  @Override
  public HealthAssessRecordContract.View get() {
    return provideInstance(module);
  }

  public static HealthAssessRecordContract.View provideInstance(HealthAssessRecordModule module) {
    return proxyProvideHealthAssessRecordView(module);
  }

  public static HealthAssessRecordModule_ProvideHealthAssessRecordViewFactory create(
      HealthAssessRecordModule module) {
    return new HealthAssessRecordModule_ProvideHealthAssessRecordViewFactory(module);
  }

  public static HealthAssessRecordContract.View proxyProvideHealthAssessRecordView(
      HealthAssessRecordModule instance) {
    // If the module was built with a null view, each lookup throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideHealthAssessRecordView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
