/*
 * Dagger module for the question-watch screen. Under ActivityScope it returns the view passed to
 * its constructor, and it rebinds the injected HealthQuestionWatchModel as the Model contract.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthQuestionWatchContract;
import com.ralvenex.medical.mvp.model.HealthQuestionWatchModel;

import dagger.Provides;

@dagger.Module
public class HealthQuestionWatchModule {
  /**
   * The view held for the presenter. A null here is caught only by the factory's null check.
   */
  private HealthQuestionWatchContract.View view;

  /**
   * 构建HealthQuestionWatchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public HealthQuestionWatchModule(HealthQuestionWatchContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  HealthQuestionWatchContract.View provideHealthQuestionWatchView() {
    return this.view;
  }


  /**
   * Passes the model through unchanged. With ActivityScope, a component of that scope reuses one
   * model for its lifetime.
   */
  @ActivityScope
  @Provides
  HealthQuestionWatchContract.Model provideHealthQuestionWatchModel(HealthQuestionWatchModel model) {
    return model;
  }
}
