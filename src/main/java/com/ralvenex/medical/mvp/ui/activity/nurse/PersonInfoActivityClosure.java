/*
 * Runs PersonInfoActivity's click body when CheckLoginAspect proceeds the onViewClicked join
 * point.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PersonInfoActivityClosure extends AroundClosure {
    public PersonInfoActivityClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the state array in the same order onViewClicked packed it.
        PersonInfoActivity activity = (PersonInfoActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        PersonInfoActivity.onViewClickedBody(activity, view, joinPoint);
        return null;
    }
}
