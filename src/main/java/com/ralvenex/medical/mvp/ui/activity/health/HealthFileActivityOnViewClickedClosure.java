/*
 * Closure handed to CheckLoginAspect for onViewClicked; on proceed, run unpacks activity, clicked
 * view and join point from the stored state in that order and calls onViewClickedBody.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthFileActivityOnViewClickedClosure extends AroundClosure {
  public HealthFileActivityOnViewClickedClosure(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    HealthFileActivity.onViewClickedBody((HealthFileActivity)state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
