/*
 * Hands Dagger the view stored in a DtdServiceModule. get() calls provideInstance, which calls the
 * module's provide method and null-checks the result. The static methods can be called without a
 * factory instance.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.DtdServiceActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DtdServiceModule_ProvideDtdServiceViewFactory
    implements Factory<DtdServiceActivityContract.View> {
  private final DtdServiceModule module;

  public DtdServiceModule_ProvideDtdServiceViewFactory(DtdServiceModule module) {
    this.module = module;
  }

  @Override
  public DtdServiceActivityContract.View get() {
    return provideInstance(module);
  }

  public static DtdServiceActivityContract.View provideInstance(DtdServiceModule module) {
    return proxyProvideDtdServiceView(module);
  }

  public static DtdServiceModule_ProvideDtdServiceViewFactory create(DtdServiceModule module) {
    return new DtdServiceModule_ProvideDtdServiceViewFactory(module);
  }

  public static DtdServiceActivityContract.View proxyProvideDtdServiceView(
      DtdServiceModule instance) {
    // A module built with a null view makes each lookup throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideDtdServiceView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
