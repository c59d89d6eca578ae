/*
 * Checks the server for a newer app version and offers the download in a dialog. checkVersion
 * calls the user API's version check with its own error handler built from the given context. It
 * compares the returned version number with AppLifecyclesImpl.isNewVersion, and when that returns
 * true it shows the dialog on the current foreground activity and then passes the version number
 * to the optional callback. The single instance is held in a nested holder class.
 */
package com.ralvenex.medical.upgraded;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.app.AppLifecyclesImpl;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.VersionBean;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.DownloadView;

import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AppUpdateManager {
    public static final String APP_ID       = "YOUR_APP_ID";
    public static final String APP_KEY      = "YOUR_APP_KEY";
    public static final String APP_PLATFORM = "android";

    private AppUpdateManager() {
    }

    public static AppUpdateManager getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * tips controls whether the "already up to date" toast appears, and it is also passed to the
     * scheduler transformer. callback may be null, and it is called only when a newer version is
     * found.
     */
    public void checkVersion(Context context, boolean tips, DataManager.Callback<String> callback) {
        RxErrorHandler errorHandler = RxErrorHandler.builder()
                                                    .with(context)
                                                    .responseErrorListener(new ResponseErrorListenerImpl())
                                                    .build();
        ArmsUtils.obtainAppComponentFromContext(context)
                 .repositoryManager()
                 .obtainRetrofitService(ApiUserService.class)
                 .checkVersionUpdate()
                 .compose(RxUtils.applySchedulers(tips))
                 .subscribe(new ResponseBoxSubscriber<VersionBean>(errorHandler) {
                     @Override
                     public void onSuccess(VersionBean t) {
                         if (AppLifecyclesImpl.isNewVersion(t.versionNum)) {
                             showDownloadDialog(t);
                             if (callback != null) {
                                 callback.onSuccess(t.versionNum);
                             }
                         } else if (tips) {
                             // Without tips, an up-to-date result produces no feedback at all.
                             RxToast.info("当前已经是最新版本");
                         }
                     }
                 });
    }

    private void showDownloadDialog(VersionBean bean) {
        // With no current activity, no dialog is shown, but checkVersion still reports the version
        // through the callback.
        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity != null) {
            DownloadView view = new DownloadView(currentActivity);
            final BaseDialog dialog = new BaseDialog.Builder(currentActivity)
                    .setContentView(view)
                    .setGravity(Gravity.CENTER)
                    .setInnerMargin(30, 0, 30, 0)
                    .setBackCancelable(!bean.isForce())
                    .setOutSideCancelable(!bean.isForce())
                    .setFullScreen(true)
                    .create();
            // The download view receives the version data and an action that dismisses this
            // dialog.
            view.setUpdateData(bean, () -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * INSTANCE is created when getInstance first touches this holder class, and JVM class
     * initialisation creates it only once.
     */
    private static class Singleton {
        private static final AppUpdateManager INSTANCE = new AppUpdateManager();
    }
}
