/*
 * Dagger Factory that returns the RecordMedicalContract.View held by a RecordMedicalModule. get
 * delegates to provideInstance, which calls the module's provideRecordMedicalView through
 * proxyProvideRecordMedicalView.
 */
package com.ralvenex.medical.di.module;

import com.ralvenex.medical.mvp.contract.RecordMedicalContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordMedicalModule_ProvideRecordMedicalViewFactory
    implements Factory<RecordMedicalContract.View> {
  /**
   * Fixed at construction. All views returned by this factory come from this one module.
   */
  private final RecordMedicalModule module;

  public RecordMedicalModule_ProvideRecordMedicalViewFactory(RecordMedicalModule module) {
    this.module = module;
  }

  @Override
  public RecordMedicalContract.View get() {
    return provideInstance(module);
  }

  public static RecordMedicalContract.View provideInstance(RecordMedicalModule module) {
    return proxyProvideRecordMedicalView(module);
  }

  public static RecordMedicalModule_ProvideRecordMedicalViewFactory create(
      RecordMedicalModule module) {
    return new RecordMedicalModule_ProvideRecordMedicalViewFactory(module);
  }

  /**
   * If the module was given a null view, checkNotNull throws a NullPointerException with the
   * message below on the first request.
   */
  public static RecordMedicalContract.View proxyProvideRecordMedicalView(
      RecordMedicalModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRecordMedicalView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
