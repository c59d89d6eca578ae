/*
 * Produces MarkUserListContract.Model values by taking a MarkUserListModel from a provider and
 * passing it through MarkUserListModule.provideMarkUserListModel. The instance method get()
 * delegates to the static provideInstance, which calls the provider and then
 * proxyProvideMarkUserListModel, so instance callers and static callers share one path. The
 * create() method is only a shortcut for the constructor.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.MarkUserListContract;
import com.ralvenex.medical.mvp.model.MarkUserListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarkUserListModule_ProvideMarkUserListModelFactory implements Factory<MarkUserListContract.Model> {
  private final MarkUserListModule module;

  private final Provider<MarkUserListModel> modelProvider;

  public MarkUserListModule_ProvideMarkUserListModelFactory(MarkUserListModule module,
      Provider<MarkUserListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarkUserListContract.Model get() {
    // Nothing is cached here: every call asks modelProvider again, so any reuse of the model
    // depends on that provider.
    return provideInstance(module, modelProvider);
  }

  public static MarkUserListContract.Model provideInstance(MarkUserListModule module,
      Provider<MarkUserListModel> modelProvider) {
    return proxyProvideMarkUserListModel(module, modelProvider.get());
  }

  public static MarkUserListModule_ProvideMarkUserListModelFactory create(MarkUserListModule module,
      Provider<MarkUserListModel> modelProvider) {
    return new MarkUserListModule_ProvideMarkUserListModelFactory(module, modelProvider);
  }

  public static MarkUserListContract.Model proxyProvideMarkUserListModel(MarkUserListModule instance,
      MarkUserListModel model) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideMarkUserListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
