/*
 * Returns the NurseOrderListContract.View that a NurseOrderListModule stores, via
 * provideNurseOrderListView. The methods get(), provideInstance and proxyProvideNurseOrderListView
 * make up one chain.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.NurseOrderListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NurseOrderListModule_ProvideNurseOrderListViewFactory implements Factory<NurseOrderListContract.View> {
  /**
   * Set once in the constructor; every get() reads the view from this same module.
   */
  private final NurseOrderListModule module;

  public NurseOrderListModule_ProvideNurseOrderListViewFactory(NurseOrderListModule module) {
    this.module = module;
  }

  @Override
  public NurseOrderListContract.View get() {
    return provideInstance(module);
  }

  public static NurseOrderListContract.View provideInstance(NurseOrderListModule module) {
    return proxyProvideNurseOrderListView(module);
  }

  public static NurseOrderListModule_ProvideNurseOrderListViewFactory create(
      NurseOrderListModule module) {
    return new NurseOrderListModule_ProvideNurseOrderListViewFactory(module);
  }

  public static NurseOrderListContract.View proxyProvideNurseOrderListView(
      NurseOrderListModule instance) {
    // A module constructed with a null view fails here with NullPointerException when the view is
    // requested.
    return Preconditions.checkNotNull(instance.provideNurseOrderListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
