/*
 * Closure handed to CheckLoginAspect for getHealthFileInfo; on proceed, run unpacks the stored
 * state as activity and join point, calls getHealthFileInfoBody and returns null.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthFileActivityGetHealthFileInfoClosure extends AroundClosure {
  public HealthFileActivityGetHealthFileInfoClosure(Object[] args) {
    super(args);
  }

  @Override public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    HealthFileActivity.getHealthFileInfoBody((HealthFileActivity)state[0], (JoinPoint) state[1]);
    return null;
  }
}
