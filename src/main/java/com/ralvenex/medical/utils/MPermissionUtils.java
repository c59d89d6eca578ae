/*
 * A single pending request is held in two static fields. requestPermissionsResult answers at once
 * when no runtime request is needed, otherwise stores the code and listener and asks the system.
 * The screen must forward its onRequestPermissionsResult here, where the matching code clears the
 * pair and calls the listener. A second request made before the first returns replaces the first's
 * code and listener.
 */
package com.ralvenex.medical.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限：已授予时直接回调，否则向用户申请；结果由页面的 onRequestPermissionsResult 转到这里，
 * 再分发给申请时登记的监听。
 */
public class MPermissionUtils {

    /**
     * -1 means no request is pending.
     */
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    private MPermissionUtils() {
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                OnPermissionListener listener) {
        // Below API 23 permissions are granted at install, so the listener is told at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasPermissions(activity, permissions)) {
            listener.onPermissionGranted();
            return;
        }
        // Reached only on API 23+, since hasPermissions returns false for a null activity.
        if (activity == null) {
            // No screen to ask from.
            listener.onPermissionDenied();
            return;
        }
        mRequestCode = requestCode;
        mOnPermissionListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * 在 Activity/Fragment 的 onRequestPermissionsResult 中调用
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results with another code, or when nothing is pending, are ignored and the stored
        // listener is kept.
        if (requestCode != mRequestCode || mOnPermissionListener == null) return;
        OnPermissionListener listener = mOnPermissionListener;
        // The pair is cleared before the callback, so a listener that starts a new request from
        // inside it keeps that request registered.
        mOnPermissionListener = null;
        mRequestCode = -1;
        if (isAllGranted(grantResults)) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }

    private static boolean hasPermissions(Activity activity, String[] permissions) {
        if (activity == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * An empty result (request cancelled) counts as denied.
     */
    private static boolean isAllGranted(int[] grantResults) {
        // For example [GRANTED, DENIED] is denied, and so is [].
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
