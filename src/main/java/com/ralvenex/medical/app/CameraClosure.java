package com.ralvenex.medical.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure the permission aspect proceeds through. Its state is {activity, joinPoint}, and run
 * ignores its argument array. For the fragment twin, state[0] is the fragment and state[1] the join point, as
 * packed in showImageWithCamera.
 */
public class CameraClosure extends AroundClosure {

    public CameraClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = (Object[]) this.state;
        if (state[0] instanceof BaseSupportFragment) {
            BaseSupportFragment baseSupportFragment = (BaseSupportFragment) state[0];
            BaseSupportFragment.showImageWithCameraBody(baseSupportFragment, (JoinPoint) state[1]);
            return null;
        }
        BaseSupportActivity.doShowImageWithCamera((BaseSupportActivity) state[0], (JoinPoint)state[1]);
        return null;
    }
}
