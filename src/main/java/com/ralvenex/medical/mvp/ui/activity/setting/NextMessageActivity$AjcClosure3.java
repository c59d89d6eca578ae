package com.ralvenex.medical.mvp.ui.activity.setting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect proceeds with. state[0] is the activity and state[1] the join point; it runs
 * the camera body.
 */
public class NextMessageActivity$AjcClosure3 extends AroundClosure {

    public NextMessageActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NextMessageActivity.showImageWithCameraBody(((NextMessageActivity) state[0]), (JoinPoint) state[1]);
        return null;
    }
}
