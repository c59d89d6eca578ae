/*
 * Returns the NurseIncomeDetailContract.View stored in a NurseIncomeDetailModule. The methods
 * get(), provideInstance and proxyProvideNurseIncomeDetailView all lead to a single null-checked
 * call of provideNurseIncomeDetailView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NurseIncomeDetailModule_ProvideNurseIncomeDetailViewFactory implements Factory<NurseIncomeDetailContract.View> {
  private final NurseIncomeDetailModule module;

  public NurseIncomeDetailModule_ProvideNurseIncomeDetailViewFactory(
      NurseIncomeDetailModule module) {
    // The module is fixed for the factory's lifetime, so repeated get() calls keep returning that
    // module's view.
    this.module = module;
  }

  @Override
  public NurseIncomeDetailContract.View get() {
    return provideInstance(module);
  }

  public static NurseIncomeDetailContract.View provideInstance(NurseIncomeDetailModule module) {
    return proxyProvideNurseIncomeDetailView(module);
  }

  public static NurseIncomeDetailModule_ProvideNurseIncomeDetailViewFactory create(
      NurseIncomeDetailModule module) {
    return new NurseIncomeDetailModule_ProvideNurseIncomeDetailViewFactory(module);
  }

  public static NurseIncomeDetailContract.View proxyProvideNurseIncomeDetailView(
      NurseIncomeDetailModule instance) {
    // Throws NullPointerException here if the module was built with a null view, so the problem
    // shows at lookup rather than later use.
    return Preconditions.checkNotNull(instance.provideNurseIncomeDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
