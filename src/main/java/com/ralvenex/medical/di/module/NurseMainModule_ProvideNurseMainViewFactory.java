/*
 * Hands out the NurseMainContract.View held by a NurseMainModule through provideNurseMainView. The
 * methods get(), provideInstance and proxyProvideNurseMainView form one chain.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.NurseMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NurseMainModule_ProvideNurseMainViewFactory implements Factory<NurseMainContract.View> {
  private final NurseMainModule module;

  public NurseMainModule_ProvideNurseMainViewFactory(NurseMainModule module) {
    this.module = module;
  }

  @Override
  public NurseMainContract.View get() {
    return provideInstance(module);
  }

  public static NurseMainContract.View provideInstance(NurseMainModule module) {
    return proxyProvideNurseMainView(module);
  }

  public static NurseMainModule_ProvideNurseMainViewFactory create(NurseMainModule module) {
    return new NurseMainModule_ProvideNurseMainViewFactory(module);
  }

  public static NurseMainContract.View proxyProvideNurseMainView(NurseMainModule instance) {
    // A null view stored in the module triggers NullPointerException here, with the given message,
    // rather than being returned.
    return Preconditions.checkNotNull(instance.provideNurseMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
