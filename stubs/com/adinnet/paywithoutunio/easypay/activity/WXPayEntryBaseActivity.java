/*
 * Stand-in for the "paywithoutunio" WeChat-pay helper (com.adinnet.paywithoutunio): the activity WeChat Pay
 * calls back. No payment can be made here, so every payment is reported as not paid: the result is
 * RESULT_CANCELED and the activity closes.
 */
package com.adinnet.paywithoutunio.easypay.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class WXPayEntryBaseActivity extends Activity {

    public abstract String getWXAppId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPayEntry", "payment for app " + getWXAppId() + ": not paid");
        setResult(RESULT_CANCELED);
        finish();
    }
}
