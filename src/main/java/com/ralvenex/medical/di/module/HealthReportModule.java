/*
 * Dagger module for the report screen. Under ActivityScope it binds the constructor's view as the
 * View contract and the injected HealthReportModel as the Model contract.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthReportContract;
import com.ralvenex.medical.mvp.model.HealthReportModel;

import dagger.Provides;

@dagger.Module
public class HealthReportModule {
  /**
   * Kept exactly as passed. A null is caught only by the view factory's null check.
   */
  private HealthReportContract.View view;

  /**
   * 构建HealthReportModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public HealthReportModule(HealthReportContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  HealthReportContract.View provideHealthReportView() {
    return this.view;
  }


  /**
   * Returns the injected model unchanged, so HealthReportModel supplies all Model behaviour.
   */
  @ActivityScope
  @Provides
  HealthReportContract.Model provideHealthReportModel(HealthReportModel model) {
    return model;
  }
}
