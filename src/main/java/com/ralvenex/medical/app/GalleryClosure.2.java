package com.ralvenex.medical.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure given to SysPermissionAspect. state[0] is the fragment and state[1] the join point, as
 * packed in showImageWithGallery.
 */
public class GalleryClosure extends AroundClosure {
    public GalleryClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] state2) {
        BaseSupportFragment baseSupportFragment = (BaseSupportFragment) state[0];
        BaseSupportFragment.showImageWithGalleryBody(baseSupportFragment, (JoinPoint) state[1]);
        return null;
    }
}
