/* Stand-in for the JPush Android SDK (cn.jpush.android): the push connection service; there is none to hold here. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
