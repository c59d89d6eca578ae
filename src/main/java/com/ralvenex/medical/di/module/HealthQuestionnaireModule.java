/*
 * Dagger module for the questionnaire screen. Under ActivityScope it supplies the view handed to
 * its constructor as the View contract, and the injected HealthQuestionnaireModel as the Model
 * contract.
 */
package com.ralvenex.medical.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.ralvenex.medical.mvp.contract.HealthQuestionnaireContract;
import com.ralvenex.medical.mvp.model.HealthQuestionnaireModel;

import dagger.Provides;

@dagger.Module
public class HealthQuestionnaireModule {
  /**
   * Held for the presenter exactly as passed in. A null value is only detected by the view
   * factory's check.
   */
  private HealthQuestionnaireContract.View view;

  /**
   * 构建HealthQuestionnaireModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   *
   * @param view
   */
  public HealthQuestionnaireModule(HealthQuestionnaireContract.View view) {
    this.view = view;
  }

  @ActivityScope
  @Provides
  HealthQuestionnaireContract.View provideHealthQuestionnaireView() {
    return this.view;
  }


  /**
   * Returns the injected model unchanged. Under ActivityScope, one scoped component keeps a single
   * model instance.
   */
  @ActivityScope
  @Provides
  HealthQuestionnaireContract.Model provideHealthQuestionnaireModel(HealthQuestionnaireModel model) {
    return model;
  }
}
