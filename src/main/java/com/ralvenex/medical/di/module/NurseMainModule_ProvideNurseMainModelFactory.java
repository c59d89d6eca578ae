/*
 * Creates NurseMainContract.Model values by drawing a NurseMainModel from a provider and running
 * it through NurseMainModule.provideNurseMainModel. The instance method get() and the static
 * provideInstance follow the same route, and create() just calls the constructor.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.NurseMainContract;
import com.ralvenex.medical.mvp.model.NurseMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NurseMainModule_ProvideNurseMainModelFactory implements Factory<NurseMainContract.Model> {
  private final NurseMainModule module;

  private final Provider<NurseMainModel> modelProvider;

  public NurseMainModule_ProvideNurseMainModelFactory(NurseMainModule module,
      Provider<NurseMainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NurseMainContract.Model get() {
    // Each call goes through the provider again; this class keeps no instance between calls.
    return provideInstance(module, modelProvider);
  }

  public static NurseMainContract.Model provideInstance(NurseMainModule module,
      Provider<NurseMainModel> modelProvider) {
    // The provider is read first and its value is passed straight to the module method.
    return proxyProvideNurseMainModel(module, modelProvider.get());
  }

  public static NurseMainModule_ProvideNurseMainModelFactory create(NurseMainModule module,
      Provider<NurseMainModel> modelProvider) {
    return new NurseMainModule_ProvideNurseMainModelFactory(module, modelProvider);
  }

  public static NurseMainContract.Model proxyProvideNurseMainModel(NurseMainModule instance,
      NurseMainModel model) {
    // A null return from the module causes NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNurseMainModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
