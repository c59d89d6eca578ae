/*
 * Dagger Factory that yields the TransferContract.View kept in a TransferModule, through get,
 * provideInstance and proxyProvideTransferView in turn.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.TransferContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TransferModule_ProvideTransferViewFactory
    implements Factory<TransferContract.View> {
  /**
   * Fixed at construction. All returned views come from this module.
   */
  private final TransferModule module;

  public TransferModule_ProvideTransferViewFactory(TransferModule module) {
    this.module = module;
  }

  @Override
  public TransferContract.View get() {
    return provideInstance(module);
  }

  public static TransferContract.View provideInstance(TransferModule module) {
    return proxyProvideTransferView(module);
  }

  public static TransferModule_ProvideTransferViewFactory create(TransferModule module) {
    return new TransferModule_ProvideTransferViewFactory(module);
  }

  /**
   * If the module holds a null view, checkNotNull throws a NullPointerException when the view is
   * first requested.
   */
  public static TransferContract.View proxyProvideTransferView(TransferModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTransferView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
