/*
 * Supplies the HealthQuestionWatchContract.View held by a HealthQuestionWatchModule. get() calls
 * provideInstance, which calls proxyProvideHealthQuestionWatchView. That method reads the view
 * from the module and refuses null.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HealthQuestionWatchModule_ProvideHealthQuestionWatchViewFactory implements Factory<HealthQuestionWatchContract.View> {
  /**
   * This factory does not cache the view. Every get() asks the module, which returns the same
   * stored object each time.
   */
  private final HealthQuestionWatchModule module;

  public HealthQuestionWatchModule_ProvideHealthQuestionWatchViewFactory(
      HealthQuestionWatchModule module) {
    this.module = module;
  }

  @Override
  public HealthQuestionWatchContract.View get() {
    return provideInstance(module);
  }

  public static HealthQuestionWatchContract.View provideInstance(
      HealthQuestionWatchModule module) {
    return proxyProvideHealthQuestionWatchView(module);
  }

  public static HealthQuestionWatchModule_ProvideHealthQuestionWatchViewFactory create(
      HealthQuestionWatchModule module) {
    return new HealthQuestionWatchModule_ProvideHealthQuestionWatchViewFactory(module);
  }

  public static HealthQuestionWatchContract.View proxyProvideHealthQuestionWatchView(
      HealthQuestionWatchModule instance) {
    // A module built with a null view makes this throw NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideHealthQuestionWatchView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
