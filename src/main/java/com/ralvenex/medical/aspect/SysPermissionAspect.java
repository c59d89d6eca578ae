/*
 * Runs methods annotated with Permission only after requesting the permissions listed in the
 * annotation from the current activity; the call is resumed from the grant or deny callback, and
 * exceptions it throws are printed instead of propagated. A single eagerly created instance is
 * returned by aspectOf for every join point.
 */
package com.ralvenex.medical.aspect;

import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.utils.MPermissionUtils;

import me.common.annotation.aspect.Permission;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class SysPermissionAspect {

    private static final SysPermissionAspect INSTANCE = new SysPermissionAspect();

    public static SysPermissionAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }


    @Around("execution(@me.common.annotation.aspect.Permission * *(..)) && @annotation(permission)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, final Permission permission) throws Throwable {
        // The request uses code 1 and whatever activity is current at the time of the call.
        MPermissionUtils.requestPermissionsResult(
                AppManager.getAppManager().getCurrentActivity()
                , 1
                , permission.value()
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        try {
                            joinPoint.proceed();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        // When isRequire is false the method runs even after denial; otherwise a
                        // denial silently drops the call.
                        if (!permission.isRequire()) {
                            try {
                                joinPoint.proceed();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }
                }
        );
    }
}
