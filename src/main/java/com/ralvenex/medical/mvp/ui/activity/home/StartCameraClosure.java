/*
 * Carries the activity and join point of one startCamera call, and runs
 * QrCodeActivity.startCameraBody with them when the aspect proceeds.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartCameraClosure extends AroundClosure {
    public StartCameraClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored; null is returned because the body is void.
        QrCodeActivity.startCameraBody((QrCodeActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
