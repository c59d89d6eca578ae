/*
 * Dagger Factory for TransferContract.Model. Each get draws a TransferModel from modelProvider,
 * passes it through the module's provideTransferModel, and refuses a null result.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.TransferContract;
import com.ralvenex.medical.mvp.model.TransferModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferModule_ProvideTransferModelFactory
    implements Factory<TransferContract.Model> {
  private final TransferModule module;

  /**
   * Asked once per get. Whether models are shared is decided by this provider.
   */
  private final Provider<TransferModel> modelProvider;

  public TransferModule_ProvideTransferModelFactory(
      TransferModule module, Provider<TransferModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TransferContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static TransferContract.Model provideInstance(
      TransferModule module, Provider<TransferModel> modelProvider) {
    // The model is obtained before the module call. The shown module returns it unchanged.
    return proxyProvideTransferModel(module, modelProvider.get());
  }

  public static TransferModule_ProvideTransferModelFactory create(
      TransferModule module, Provider<TransferModel> modelProvider) {
    return new TransferModule_ProvideTransferModelFactory(module, modelProvider);
  }

  /**
   * Throws a NullPointerException with the message below whenever the module method returns null.
   */
  public static TransferContract.Model proxyProvideTransferModel(
      TransferModule instance, TransferModel model) {
    return Preconditions.checkNotNull(
        instance.provideTransferModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
