/*
 * Returns the View stored in a MarkUserListModule by calling provideMarkUserListView. The methods
 * get(), provideInstance and proxyProvideMarkUserListView form a single chain that ends in a null
 * check.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.MarkUserListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkUserListModule_ProvideMarkUserListViewFactory implements Factory<MarkUserListContract.View> {
  private final MarkUserListModule module;

  public MarkUserListModule_ProvideMarkUserListViewFactory(MarkUserListModule module) {
    this.module = module;
  }

  @Override
  public MarkUserListContract.View get() {
    return provideInstance(module);
  }

  public static MarkUserListContract.View provideInstance(MarkUserListModule module) {
    return proxyProvideMarkUserListView(module);
  }

  public static MarkUserListModule_ProvideMarkUserListViewFactory create(MarkUserListModule module) {
    return new MarkUserListModule_ProvideMarkUserListViewFactory(module);
  }

  public static MarkUserListContract.View proxyProvideMarkUserListView(MarkUserListModule instance) {
    // A module built with a null view fails here with NullPointerException when the view is looked
    // up, not when the module is constructed.
    return Preconditions.checkNotNull(instance.provideMarkUserListView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
