/*
 * Pay entry activity that adds one thing to WXPayEntryBaseActivity: the app id it returns from
 * getWXAppId.
 */
package com.ralvenex.medical.wxapi;

import com.adinnet.paywithoutunio.easypay.activity.WXPayEntryBaseActivity;

public class WXPayEntryActivity extends WXPayEntryBaseActivity {
    @Override
    public String getWXAppId() {
        return "YOUR_WX_APP_ID";
    }
}
