/*
 * Around-advice closure for NurseMainActivity clicks. When the login aspect proceeds, run takes
 * the stored activity, view and join point and calls the single-click debounce.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NurseMainActivityClosure extends AroundClosure {
    public NurseMainActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NurseMainActivity.onViewClickedSingleClick((NurseMainActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
