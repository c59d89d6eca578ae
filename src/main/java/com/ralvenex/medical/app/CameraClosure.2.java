package com.ralvenex.medical.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure given to SysPermissionAspect. state[0] is the fragment and state[1] the join point, as
 * packed in showImageWithCamera.
 */
public class CameraClosure extends AroundClosure {
    public CameraClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state2) {
        BaseSupportFragment baseSupportFragment = (BaseSupportFragment) state[0];
        BaseSupportFragment.showImageWithCameraBody(baseSupportFragment, (JoinPoint) state[1]);
        return null;
    }
}
