package com.ralvenex.medical.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The closure the permission aspect proceeds through. Its state is {activity, joinPoint}, and run
 * ignores its argument array.
 */
public class GalleryClosure extends AroundClosure {

    public GalleryClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = (Object[]) this.state;
        BaseSupportActivity.doShowImageWithGallery((BaseSupportActivity) state[0], (JoinPoint)state[1]);
        return null;
    }
}
