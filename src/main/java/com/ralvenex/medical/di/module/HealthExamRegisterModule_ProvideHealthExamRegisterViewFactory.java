/*
 * Hands Dagger the HealthExamRegisterContract.View that a HealthExamRegisterModule provides. get()
 * forwards to the static provideInstance, which calls proxyProvideHealthExamRegisterView; that
 * method asks the module for the view and rejects a null result.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthExamRegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthExamRegisterModule_ProvideHealthExamRegisterViewFactory implements Factory<HealthExamRegisterContract.View> {
  /**
   * The module that owns the view. This class keeps no cache of its own, so each get() asks the
   * module again.
   */
  private final HealthExamRegisterModule module;

  public HealthExamRegisterModule_ProvideHealthExamRegisterViewFactory(HealthExamRegisterModule module) {
    this.module = module;
  }

  @Override
  public HealthExamRegisterContract.View get() {
    return provideInstance(module);
  }

  public static HealthExamRegisterContract.View provideInstance(HealthExamRegisterModule module) {
    return proxyProvideHealthExamRegisterView(module);
  }

  public static HealthExamRegisterModule_ProvideHealthExamRegisterViewFactory create(
      HealthExamRegisterModule module) {
    return new HealthExamRegisterModule_ProvideHealthExamRegisterViewFactory(module);
  }

  public static HealthExamRegisterContract.View proxyProvideHealthExamRegisterView(
      HealthExamRegisterModule instance) {
    // If the module returns null, this throws NullPointerException with the message below instead
    // of injecting null.
    return Preconditions.checkNotNull(
        instance.provideHealthExamRegisterView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
