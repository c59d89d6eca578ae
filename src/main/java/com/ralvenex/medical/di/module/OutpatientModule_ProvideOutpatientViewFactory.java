/*
 * Supplies the OutpatientContract.View held by an OutpatientModule to Dagger. get calls the static
 * provideInstance, which calls proxyProvideOutpatientView, which asks the module for its view
 * through provideOutpatientView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.OutpatientContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OutpatientModule_ProvideOutpatientViewFactory
    implements Factory<OutpatientContract.View> {
  /**
   * The only state. Every get asks this same module instance.
   */
  private final OutpatientModule module;

  public OutpatientModule_ProvideOutpatientViewFactory(OutpatientModule module) {
    this.module = module;
  }

  @Override
  public OutpatientContract.View get() {
    return provideInstance(module);
  }

  public static OutpatientContract.View provideInstance(OutpatientModule module) {
    return proxyProvideOutpatientView(module);
  }

  public static OutpatientModule_ProvideOutpatientViewFactory create(OutpatientModule module) {
    return new OutpatientModule_ProvideOutpatientViewFactory(module);
  }

  /**
   * checkNotNull throws a NullPointerException with the message below when provideOutpatientView
   * returns null, so a missing view fails when it is requested.
   */
  public static OutpatientContract.View proxyProvideOutpatientView(OutpatientModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOutpatientView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
