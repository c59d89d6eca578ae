/*
 * Produces LoginContract.Model for Dagger. It takes a LoginModel from modelProvider and passes it
 * to the module's provideLoginModel. Both get() and the static provideInstance lead to
 * proxyProvideLoginModel, which also accepts a module and model directly.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.LoginContract;
import com.ralvenex.medical.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  /**
   * Queried once for each provideInstance call. Whether the model is new or reused depends on the
   * provider.
   */
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module,
      Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoginContract.Model provideInstance(LoginModule module,
      Provider<LoginModel> modelProvider) {
    // The model is built before the module is called, so construction errors propagate from this
    // line.
    return proxyProvideLoginModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  public static LoginContract.Model proxyProvideLoginModel(LoginModule instance, LoginModel model) {
    // A null return from provideLoginModel throws NullPointerException with the message below
    // instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideLoginModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
