/*
 * Produces MainContract.Model for Dagger. It fetches a MainModel from modelProvider and passes it
 * to the module's provideMainModel. get() delegates to the static provideInstance, which ends in
 * proxyProvideMainModel, so a module and model can also be combined without a factory.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.MainContract;
import com.ralvenex.medical.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * Asked for one MainModel per provideInstance call. The provider decides whether it hands back a
   * new or a reused object.
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMainModelFactory(MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(MainModule module,
      Provider<MainModel> modelProvider) {
    // The provider runs before the module, so an exception while building the model surfaces here.
    return proxyProvideMainModel(module, modelProvider.get());
  }

  public static MainModule_ProvideMainModelFactory create(MainModule module,
      Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMainModelFactory(module, modelProvider);
  }

  public static MainContract.Model proxyProvideMainModel(MainModule instance, MainModel model) {
    // The module's result must be non-null. Otherwise this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.provideMainModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
