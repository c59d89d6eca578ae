/*
 * Marks a method with the permission names it needs and whether all of them must be granted.
 * RUNTIME retention keeps both values readable by reflection while the app runs, so code handling
 * the call can read them then.
 */
package me.common.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
    /**
     * 要请求的权限列表，例如：
     *
     * <uses-permission android:name="android.permission.CAMERA" />
     * <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
     */
    String[] value();

    /**
     * 是否必须的，true：只有权限全部通过时才回调执行方法，false：执行结果的List包括请求的每个权限的处理结果
     */
    boolean isRequire() default true;
}
