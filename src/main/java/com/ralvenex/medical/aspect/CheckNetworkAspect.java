/*
 * Around advice for methods annotated with CheckNetwork; it only runs the intercepted method with
 * its original arguments and checks nothing itself.
 */
package com.ralvenex.medical.aspect;

import me.common.annotation.aspect.CheckNetwork;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckNetworkAspect {

    @Around("execution(@me.common.annotation.aspect.CheckNetwork * *(..)) && @annotation(checkNetwork)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckNetwork checkNetwork) throws Throwable {
        joinPoint.proceed();
    }
}
