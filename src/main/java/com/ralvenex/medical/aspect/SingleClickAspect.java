/*
 * Drops repeated clicks on methods annotated with SingleClick by storing each click's time as a
 * tag on the View argument and letting a call through only when more than DOUBLE_CLICK_DELAY
 * milliseconds have passed.
 */
package com.ralvenex.medical.aspect;

import android.view.View;

import com.ralvenex.medical.R;

import java.util.Calendar;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SingleClickAspect {

    public static final int DOUBLE_CLICK_DELAY = 400;
    static int TIME_TAG = R.id.click_time;

    public static int getTimeTag() {
        return TIME_TAG;
    }

    @Pointcut("execution(@me.common.annotation.aspect.SingleClick * *(..))") //方法切入点
    public void methodAnnotated() {
    }

    @Around("methodAnnotated()") //方法切面配置
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        final Object[] args = joinPoint.getArgs();
        View view = null;
        // When several arguments are Views, the last one wins.
        for (Object obj : args) {
            if (obj instanceof View) {
                view = (View) obj;
            }
        }
        if (view != null) {
            Object tag = view.getTag(TIME_TAG);
            long lastClickTime = ((tag != null) ? (long) tag : 0);
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // A missing tag counts as 0, so the first click always runs; with a last click at 1000
            // a tap at 1300 is skipped (300 is not over 400), one at 1750 runs.
            if (currentTime - lastClickTime > DOUBLE_CLICK_DELAY) {
                joinPoint.proceed();
            }
            // The time is stored even for skipped taps, so taps under 400 ms apart keep being
            // skipped.
            view.setTag(TIME_TAG, currentTime);
        } else {
            joinPoint.proceed();
        }
    }
}
