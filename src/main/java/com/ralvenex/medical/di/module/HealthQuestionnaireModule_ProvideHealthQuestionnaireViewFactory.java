/*
 * Returns the HealthQuestionnaireContract.View stored in a HealthQuestionnaireModule. The path
 * runs get() to provideInstance to proxyProvideHealthQuestionnaireView, which calls the module and
 * rejects a null view.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthQuestionnaireModule_ProvideHealthQuestionnaireViewFactory implements Factory<HealthQuestionnaireContract.View> {
  /**
   * Nothing is cached here. Each get() asks the module again for its stored view.
   */
  private final HealthQuestionnaireModule module;

  public HealthQuestionnaireModule_ProvideHealthQuestionnaireViewFactory(
      HealthQuestionnaireModule module) {
    this.module = module;
  }

  @Override
  public HealthQuestionnaireContract.View get() {
    return provideInstance(module);
  }

  public static HealthQuestionnaireContract.View provideInstance(HealthQuestionnaireModule module) {
    return proxyProvideHealthQuestionnaireView(module);
  }

  public static HealthQuestionnaireModule_ProvideHealthQuestionnaireViewFactory create(
      HealthQuestionnaireModule module) {
    return new HealthQuestionnaireModule_ProvideHealthQuestionnaireViewFactory(module);
  }

  public static HealthQuestionnaireContract.View proxyProvideHealthQuestionnaireView(
      HealthQuestionnaireModule instance) {
    // Throws NullPointerException with this message if the module was given a null view.
    return Preconditions.checkNotNull(
        instance.provideHealthQuestionnaireView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
