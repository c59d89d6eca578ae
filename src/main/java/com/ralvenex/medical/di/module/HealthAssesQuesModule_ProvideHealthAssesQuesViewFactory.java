/*
 * Hands Dagger the view stored in a HealthAssesQuesModule. get() calls provideInstance, which
 * calls the module's provide method and null-checks the result. The static methods can be called
 * without a factory instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthAssesQuesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthAssesQuesModule_ProvideHealthAssesQuesViewFactory
    implements Factory<HealthAssesQuesContract.View> {
  private final HealthAssesQuesModule module;

  public HealthAssesQuesModule_ProvideHealthAssesQuesViewFactory(HealthAssesQuesModule module) {
    this.module = module;
  }

  @Override
  public HealthAssesQuesContract.View get() {
    return provideInstance(module);
  }

  public static HealthAssesQuesContract.View provideInstance(HealthAssesQuesModule module) {
    return proxyProvideHealthAssesQuesView(module);
  }

  public static HealthAssesQuesModule_ProvideHealthAssesQuesViewFactory create(
      HealthAssesQuesModule module) {
    return new HealthAssesQuesModule_ProvideHealthAssesQuesViewFactory(module);
  }

  public static HealthAssesQuesContract.View proxyProvideHealthAssesQuesView(
      HealthAssesQuesModule instance) {
    // If the module was built with a null view, each lookup throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideHealthAssesQuesView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
