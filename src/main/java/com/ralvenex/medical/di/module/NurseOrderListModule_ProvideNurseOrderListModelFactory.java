/*
 * Provides NurseOrderListContract.Model by fetching a NurseOrderListModel from a provider and
 * passing it to NurseOrderListModule.provideNurseOrderListModel. The instance method get()
 * forwards to the static provideInstance, which does the fetch and then the null-checked module
 * call.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.NurseOrderListContract;
import com.ralvenex.medical.mvp.model.NurseOrderListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NurseOrderListModule_ProvideNurseOrderListModelFactory implements Factory<NurseOrderListContract.Model> {
  private final NurseOrderListModule module;

  /**
   * Queried anew on each get(), so reuse of the model rests with this provider, not with the
   * factory.
   */
  private final Provider<NurseOrderListModel> modelProvider;

  public NurseOrderListModule_ProvideNurseOrderListModelFactory(NurseOrderListModule module,
      Provider<NurseOrderListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NurseOrderListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NurseOrderListContract.Model provideInstance(NurseOrderListModule module,
      Provider<NurseOrderListModel> modelProvider) {
    // The module method needs the model as its argument, so the provider is resolved first.
    return proxyProvideNurseOrderListModel(module, modelProvider.get());
  }

  public static NurseOrderListModule_ProvideNurseOrderListModelFactory create(
      NurseOrderListModule module, Provider<NurseOrderListModel> modelProvider) {
    return new NurseOrderListModule_ProvideNurseOrderListModelFactory(module, modelProvider);
  }

  public static NurseOrderListContract.Model proxyProvideNurseOrderListModel(
      NurseOrderListModule instance, NurseOrderListModel model) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideNurseOrderListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
