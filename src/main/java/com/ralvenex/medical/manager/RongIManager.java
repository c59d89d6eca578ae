/*
 * Connects the app to the RongCloud IM service and opens a customer-service chat, through one
 * shared instance. Both entry points first run the token through checkToken. When the token is
 * empty it asks DataManager for a new one and returns false, so the original call stops without
 * acting. The refresh callback refreshes user info and connects with the value it receives, but
 * only in the process named com.ralvenex.medical.
 */
package com.ralvenex.medical.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.app.AppLifecyclesImpl;
import com.ralvenex.medical.app.LoadingDialog;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.UserUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSCustomServiceInfo;

import me.common.log.CDLog;
import me.common.utils.DeviceUtils;

public class RongIManager {

    private RongIManager() {
//        cannot be instantiated
    }

    /**
     * The instance is created when the Singleton holder class is first initialized, which Java
     * does on the first call here and only once across threads.
     */
    public static RongIManager get() {
        return Singleton.INSTANCE;
    }

    /**
     * 跳转到客服聊天页面
     */
    public void startCustomChat(String targetId) {
        // Only the stored user's token is checked; when it is empty, a refresh is started and this
        // call opens no chat, so the caller has to request the chat again.
        if (!checkToken(UserUtils.getInstance().getUserInfo().rongToken))
            return;
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return;
        UserEntity userEntity = UserUtils.getInstance().getUserInfo();
        CSCustomServiceInfo.Builder builder = new CSCustomServiceInfo.Builder();
        // The user's nickname is sent as both nickname and name.
        CSCustomServiceInfo csInfo = builder.nickName(userEntity.getNickName())
                .name(userEntity.getNickName())
                .mobileNo(userEntity.cellphoneNo)
                .userId(userEntity.userId)
                .build();
        RongIM.getInstance().startCustomerServiceChat(activity, targetId, "在线客服", csInfo);
    }

    /**
     * 连接融云
     */
    public void connect(String rongToken) {
        if (!checkToken(rongToken))
            return;
        String processName = DeviceUtils.getCurProcessName(AppLifecyclesImpl.getApp());
        // A connection is made only from the process named com.ralvenex.medical; in any other
        // process this call does nothing.
        if ("com.ralvenex.medical".equals(processName))
            RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("DoctorMainActivity", "--onTokenIncorrect = ");
                    // Only an incorrect token hides the shared loading dialog; success and error
                    // just log.
                    LoadingDialog.get().hideLoading();
                }

                @Override
                public void onSuccess(String s) {
                    Log.d("DoctorMainActivity", "--onSuccess = " + s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("DoctorMainActivity", "--onError = " + errorCode);
                }
            });
    }

    /**
     * Returns true for any non-empty token without checking it further. For an empty token it
     * returns false at once; any connection comes later from the refresh callback.
     */
    private boolean checkToken(String token) {
        if (TextUtils.isEmpty(token)) {
            // The value handed to this callback is passed straight to RongIM.connect as the token.
            DataManager.get().refreshRongToken(userEntity -> {
                DataManager.get().refreshUserInfo(null);
                String processName = DeviceUtils.getCurProcessName(AppLifecyclesImpl.getApp());
                if ("com.ralvenex.medical".equals(processName))
                    RongIM.connect(userEntity, new RongIMClient.ConnectCallback() {
                        @Override
                        public void onTokenIncorrect() {
                            CDLog.d(TAG, "--onTokenIncorrect = ");
                            LoadingDialog.get().hideLoading();
                        }

                        @Override
                        public void onSuccess(String s) {
                            CDLog.d(TAG, "--onSuccess = " + s);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            CDLog.d(TAG, "--onError = " + errorCode);
                        }
                    });
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Holder class for the lazily created instance.
     */
    private static class Singleton {
        private static RongIManager INSTANCE = new RongIManager();
    }

    /**
     * Tag for checkToken's logs; connect logs under "DoctorMainActivity" instead.
     */
    public static final String TAG = "RongIManager";
}
