/*
 * AspectJ around-closure: when proceeded, it calls ExpertHomeFragment's click body with the
 * fragment, view and join point held in its state array, ignoring run's args.
 */
package com.ralvenex.medical.mvp.ui.fragment.expert;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpertHomeFragmentClosure extends AroundClosure {
    public ExpertHomeFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExpertHomeFragment.onViewClickedBody((ExpertHomeFragment) state[0], (View) state[1],(JoinPoint)state[2]);
        return null;
    }
}
