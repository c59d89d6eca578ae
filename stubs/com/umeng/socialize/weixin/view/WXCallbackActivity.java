/*
 * Stand-in for Umeng U-Share (com.umeng.socialize): the activity WeChat calls back after a sign-in. It hands
 * WeChat's answer (the open id the system property medical.wechat.openid gives, none if unset) to UMShareAPI
 * and closes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).answer(System.getProperty(UMShareAPI.OPENID_PROPERTY));
        finish();
    }
}
