/*
 * Looks up the MyConfirmedPatientsContract.View held by a MyConfirmedPatientsModule. The methods
 * get(), provideInstance and proxyProvideMyConfirmedPatientsView form one chain that ends in the
 * module's provide method and a null check.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyConfirmedPatientsModule_ProvideMyConfirmedPatientsViewFactory implements Factory<MyConfirmedPatientsContract.View> {
  /**
   * The module whose stored view is returned; the factory never replaces it, so each get() yields
   * the view the module was constructed with.
   */
  private final MyConfirmedPatientsModule module;

  public MyConfirmedPatientsModule_ProvideMyConfirmedPatientsViewFactory(
      MyConfirmedPatientsModule module) {
    this.module = module;
  }

  @Override
  public MyConfirmedPatientsContract.View get() {
    return provideInstance(module);
  }

  public static MyConfirmedPatientsContract.View provideInstance(MyConfirmedPatientsModule module) {
    return proxyProvideMyConfirmedPatientsView(module);
  }

  public static MyConfirmedPatientsModule_ProvideMyConfirmedPatientsViewFactory create(
      MyConfirmedPatientsModule module) {
    return new MyConfirmedPatientsModule_ProvideMyConfirmedPatientsViewFactory(module);
  }

  public static MyConfirmedPatientsContract.View proxyProvideMyConfirmedPatientsView(
      MyConfirmedPatientsModule instance) {
    // A null stored view raises NullPointerException here, with this message.
    return Preconditions.checkNotNull(instance.provideMyConfirmedPatientsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
