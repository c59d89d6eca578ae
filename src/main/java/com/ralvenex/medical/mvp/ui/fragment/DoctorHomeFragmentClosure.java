package com.ralvenex.medical.mvp.ui.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the aspect run the click body once it proceeds.
 */
public class DoctorHomeFragmentClosure extends AroundClosure {
    public DoctorHomeFragmentClosure(Object[] args) {
        super(args);
    }

    /**
     * The args parameter is ignored; the state captured at construction is passed on.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DoctorHomeFragment.onViewClickedBody((DoctorHomeFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
