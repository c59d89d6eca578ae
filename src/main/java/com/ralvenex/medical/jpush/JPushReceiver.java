/*
 * Receives push callbacks: arriving notifications and custom messages are only logged under the
 * "JPush" tag, while opening a notification takes a logged-in user to the message list screen.
 */
package com.ralvenex.medical.jpush;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.utils.UserUtils;

import me.common.log.CDLog;

public class JPushReceiver extends JPushMessageReceiver {
    private final static String TAG = JPushReceiver.class.getSimpleName();

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Each callback runs the parent handler first, before this class adds logging or
        // navigation.
        super.onNotifyMessageArrived(context, notificationMessage);
        CDLog.d("JPush", notificationMessage.toString());
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        CDLog.d("JPush", customMessage.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        // Without a login nothing is started from here, so the tap opens no screen of this app's
        // own.
        if (UserUtils.getInstance().isLogin()) {
            //跳转到推送消息列表(无论是点击推送消息，还是点击推送消息进入APP)
            ArmsUtils.startActivity(MessageActivity.class);
        }
    }


    private static String printBundle(Bundle bundle) {
        return "";
    }
}
