/*
 * Stand-in for Umeng U-Share (com.umeng.socialize): WeChat can't be had here. getPlatformInfo answers on the
 * main looper with onComplete and {"openid": <value>} when the system property medical.wechat.openid is set,
 * else with onCancel.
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

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String openId = System.getProperty(OPENID_PROPERTY);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (openId == null || openId.isEmpty()) {
                listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
                return;
            }
            Map<String, String> data = new HashMap<>();
            data.put("openid", openId);
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        });
    }

    /** No sign-in activity is ever started, so no result is ours. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
