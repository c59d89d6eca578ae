/*
 * Holds the fragment, view and join point for the login-check advice. When run, it calls
 * MeFragment.onViewClickedBody with them and ignores the arguments passed to run.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnViewClickedClosure extends AroundClosure {
	public OnViewClickedClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// The state order must match the array built in onViewClicked: fragment, view, then join
		// point. Any other order fails here with a ClassCastException.
		MeFragment.onViewClickedBody((MeFragment)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
