package me.common.utils;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * 全局 Context：取当前进程的 Application，无需初始化。
 */
public class RootUtils {

    private static Method sCurrentApplication;

    private RootUtils() {
    }

    /**
     * The running Application, read from the framework's ActivityThread on every call (never
     * cached, so a new Application replaces the old one). Null before the Application exists.
     */
    public static Context getContext() {
        try {
            if (sCurrentApplication == null) {
                sCurrentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            return (Application) sCurrentApplication.invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application context", e);
        }
    }
}
