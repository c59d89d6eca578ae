/*
 * Static device helpers: dp and sp to px conversion with the display metrics of a given or global
 * context, placing a call or opening the dialer depending on the CALL_PHONE permission, and
 * finding the running process's name.
 */
package me.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import java.util.List;

/**
 * 设备相关：尺寸换算、拨号、进程名
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int dipToPX(float dip) {
        return dipToPX(RootUtils.getContext(), dip);
    }

    public static int dipToPX(Context context, float dip) {
        // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 10 dp at density
        // 2.75 is 27.5 + 0.5, cast to 28 px.
        return (int) (dip * metrics(context).density + 0.5f);
    }

    public static float spToPX(float sp) {
        return sp * metrics(RootUtils.getContext()).scaledDensity;
    }

    private static DisplayMetrics metrics(Context context) {
        // With no context the system resources' metrics are used.
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /**
     * 拨打电话：有 CALL_PHONE 权限时直接呼叫，否则打开拨号界面并填好号码。
     */
    public static void openCallPhone(Context context, String phone) {
        boolean canCall = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
        // ACTION_CALL dials at once; without the permission ACTION_DIAL only fills in the number.
        // A null phone gives a bare "tel:" URI.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL,
                Uri.parse("tel:" + (phone == null ? "" : phone)));
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 当前进程名；取不到时为 null。
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // First searches the running processes for this pid; from API 28
        // Application.getProcessName is the fallback.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) return info.processName;
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }
}
