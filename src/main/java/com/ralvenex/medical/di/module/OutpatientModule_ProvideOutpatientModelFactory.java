/*
 * Supplies OutpatientContract.Model by taking an OutpatientModel from a provider and passing it to
 * OutpatientModule.provideOutpatientModel, with a null check on the result. Both the instance
 * method get() and the static provideInstance use this path, and create() wraps the constructor.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.OutpatientContract;
import com.ralvenex.medical.mvp.model.OutpatientModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OutpatientModule_ProvideOutpatientModelFactory implements Factory<OutpatientContract.Model> {
  private final OutpatientModule module;

  /**
   * Read on each get(); the factory itself keeps no model between calls.
   */
  private final Provider<OutpatientModel> modelProvider;

  public OutpatientModule_ProvideOutpatientModelFactory(OutpatientModule module,
      Provider<OutpatientModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OutpatientContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static OutpatientContract.Model provideInstance(OutpatientModule module,
      Provider<OutpatientModel> modelProvider) {
    // The provider is called first, since its value is the module method's argument.
    return proxyProvideOutpatientModel(module, modelProvider.get());
  }

  public static OutpatientModule_ProvideOutpatientModelFactory create(OutpatientModule module,
      Provider<OutpatientModel> modelProvider) {
    return new OutpatientModule_ProvideOutpatientModelFactory(module, modelProvider);
  }

  public static OutpatientContract.Model proxyProvideOutpatientModel(OutpatientModule instance,
      OutpatientModel model) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOutpatientModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
