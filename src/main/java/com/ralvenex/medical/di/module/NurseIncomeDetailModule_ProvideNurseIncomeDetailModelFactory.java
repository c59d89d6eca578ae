/*
 * Supplies NurseIncomeDetailContract.Model by obtaining a NurseIncomeDetailModel from a provider
 * and passing it to NurseIncomeDetailModule.provideNurseIncomeDetailModel. The instance method
 * get() forwards to the static provideInstance, which performs that lookup and then the
 * null-checked module call.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;
import com.ralvenex.medical.mvp.model.NurseIncomeDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NurseIncomeDetailModule_ProvideNurseIncomeDetailModelFactory implements Factory<NurseIncomeDetailContract.Model> {
  private final NurseIncomeDetailModule module;

  /**
   * Asked for a fresh value on every get(); this class holds no model of its own.
   */
  private final Provider<NurseIncomeDetailModel> modelProvider;

  public NurseIncomeDetailModule_ProvideNurseIncomeDetailModelFactory(
      NurseIncomeDetailModule module, Provider<NurseIncomeDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NurseIncomeDetailContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NurseIncomeDetailContract.Model provideInstance(NurseIncomeDetailModule module,
      Provider<NurseIncomeDetailModel> modelProvider) {
    // The model must be obtained before the module method runs, since that method takes it as its
    // argument.
    return proxyProvideNurseIncomeDetailModel(module, modelProvider.get());
  }

  public static NurseIncomeDetailModule_ProvideNurseIncomeDetailModelFactory create(
      NurseIncomeDetailModule module, Provider<NurseIncomeDetailModel> modelProvider) {
    return new NurseIncomeDetailModule_ProvideNurseIncomeDetailModelFactory(module, modelProvider);
  }

  public static NurseIncomeDetailContract.Model proxyProvideNurseIncomeDetailModel(
      NurseIncomeDetailModule instance, NurseIncomeDetailModel model) {
    // If the module hands back null, this throws NullPointerException with the stated message.
    return Preconditions.checkNotNull(instance.provideNurseIncomeDetailModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
