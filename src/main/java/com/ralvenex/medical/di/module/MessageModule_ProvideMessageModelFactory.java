/*
 * Yields MessageContract.Model objects by pulling a MessageModel from the supplied provider and
 * handing it to MessageModule.provideMessageModel. Both get() and the static provideInstance take
 * this path, and create() only wraps the constructor.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.MessageContract;
import com.ralvenex.medical.mvp.model.MessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageModelFactory implements Factory<MessageContract.Model> {
  private final MessageModule module;

  private final Provider<MessageModel> modelProvider;

  public MessageModule_ProvideMessageModelFactory(MessageModule module,
      Provider<MessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MessageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MessageContract.Model provideInstance(MessageModule module,
      Provider<MessageModel> modelProvider) {
    // The provider is queried on each call and this class keeps no copy, so whether the same model
    // comes back is up to that provider.
    return proxyProvideMessageModel(module, modelProvider.get());
  }

  public static MessageModule_ProvideMessageModelFactory create(MessageModule module,
      Provider<MessageModel> modelProvider) {
    return new MessageModule_ProvideMessageModelFactory(module, modelProvider);
  }

  public static MessageContract.Model proxyProvideMessageModel(MessageModule instance,
      MessageModel model) {
    // A null result from the module raises NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMessageModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
