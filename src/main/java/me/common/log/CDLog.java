/*
 * Static front for android.util.Log with one global on/off switch and a default tag. Every method
 * returns -1 without logging when logging is off or the message is null; otherwise it returns
 * Log's own result. The one-argument i overloads read the default tag at call time, so setTag
 * affects every later call. Both settings are process-wide static fields.
 */
package me.common.log;

import android.util.Log;

/**
 * Description ：日志接口
 * 可以在此处添加日志前缀
 */
@SuppressWarnings("unused")
public final class CDLog {
    /**
     * Private so the class cannot be instantiated; it only holds static methods.
     */
    private CDLog() {
    }

    private static boolean isPrint = true;//是否打印日志

    private static String defaultTag = "CDLog";


    /**
     * 设置是否打印日志
     */
    public static void setEnable(boolean enable) {
        isPrint = enable;
    }

    /**
     * 设置日志tag
     */
    public static void setTag(String tag) {
        defaultTag = tag;
    }

    /**
     * The null check comes before toString, so a null argument returns -1 instead of throwing.
     */
    public static int i(Object content) {
        if (!isPrint || content == null)
            return -1;
        // Hands off to i(String, String), which checks the switch again and adds the default tag.
        return i(defaultTag, content.toString());
    }

    public static int i(String content) {
        if (!isPrint || content == null)
            return -1;
        return i(defaultTag, content);
    }

    public static int v(String tag, String msg) {
        if (!isPrint || msg == null)
            return -1;
        return Log.v(tag, msg);
    }

    public static int d(String tag, String msg) {
        if (!isPrint || msg == null)
            return -1;
        return Log.d(tag, msg);
    }

    public static int i(String tag, String msg) {
        if (!isPrint || msg == null)
            return -1;
        return Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
        if (!isPrint || msg == null)
            return -1;
        return Log.w(tag, msg);
    }

    public static int e(String tag, String msg) {
        if (!isPrint || msg == null)
            return -1;
        return Log.e(tag, msg);
    }


}
