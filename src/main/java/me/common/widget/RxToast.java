/*
 * Shows toasts through one static Toast, cancelling the one still shown before making the next.
 * The public methods differ only in duration, and error uses the long one. Calls from other
 * threads are reposted to the main looper through a lazily created handler. Empty messages, or a
 * null context from RootUtils, show nothing.
 */
package me.common.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import me.common.utils.RootUtils;

/**
 * 全局 Toast：可在任意线程调用，新的提示替换还在显示的旧提示；空文字不提示。
 */
public class RxToast {

    private static Toast sToast;
    private static Handler sHandler;

    private RxToast() {
    }

    public static void success(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void info(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void error(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    private static void showToast(final String message, final int duration) {
        if (TextUtils.isEmpty(message)) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (sHandler == null) sHandler = new Handler(Looper.getMainLooper());
            // The repost calls this same method, which then passes the looper check on the main
            // thread.
            sHandler.post(() -> showToast(message, duration));
            return;
        }
        Context context = RootUtils.getContext();
        if (context == null) return;
        if (sToast != null) sToast.cancel();
        sToast = Toast.makeText(context, message, duration);
        sToast.show();
    }
}
