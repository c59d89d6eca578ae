/*
 * Produces HomeContract.Model for Dagger. It takes a HomeModel from modelProvider and passes it to
 * the module's provideHomeModel. get() calls the static provideInstance, which calls
 * proxyProvideHomeModel, so a module and model can also be combined without a factory.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.HomeContract;
import com.ralvenex.medical.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  /**
   * Asked for one HomeModel per provideInstance call. The provider decides whether that object is
   * new or reused.
   */
  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeContract.Model provideInstance(HomeModule module,
      Provider<HomeModel> modelProvider) {
    // The model is fetched before the module runs, so a failure while building it surfaces here.
    return proxyProvideHomeModel(module, modelProvider.get());
  }

  public static HomeModule_ProvideHomeModelFactory create(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }

  public static HomeContract.Model proxyProvideHomeModel(HomeModule instance, HomeModel model) {
    // Whatever provideHomeModel returns must be non-null, or this throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        instance.provideHomeModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
