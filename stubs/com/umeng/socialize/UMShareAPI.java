/*
 * Stand-in for Umeng U-Share (com.umeng.socialize): WeChat can't be had here. getPlatformInfo starts the app's
 * <package>.wxapi.WXEntryActivity, as WeChat calls the app back after a sign-in; that activity (WXCallbackActivity)
 * gives WeChat's answer: onComplete with {"openid": <value>} when the system property medical.wechat.openid is
 * set, else onCancel, on the main looper.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final String OPENID_PROPERTY = "medical.wechat.openid";

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private SHARE_MEDIA pendingPlatform;
    private UMAuthListener pendingListener;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        synchronized (this) {
            pendingPlatform = platform;
            pendingListener = listener;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onStart(platform));
        activity.startActivity(new Intent().setClassName(activity, activity.getPackageName() + ".wxapi.WXEntryActivity"));
    }

    /** WeChat's answer to the sign-in asked last, handed on by the callback activity; null: the user cancelled. */
    public void answer(String openId) {
        SHARE_MEDIA platform;
        UMAuthListener listener;
        synchronized (this) {
            platform = pendingPlatform;
            listener = pendingListener;
            pendingListener = null;
        }
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openId == null || openId.isEmpty()) {
                listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("openid", openId);
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    /** No sign-in activity is started for a result, so no result is ours. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
