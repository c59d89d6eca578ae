/*
 * Sets up the app's SDKs once when the application is created, keeps the Application in a static
 * for getApp, and compares a server version name with this build's. getApp returns null until
 * onCreate has run.
 */
package com.ralvenex.medical.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.base.delegate.AppLifecycles;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralvenex.medical.BuildConfig;
import com.ralvenex.medical.im.CustomExtensionModule;
import com.ralvenex.medical.im.DocMessage;
import com.ralvenex.medical.im.DocMessageProvider;
import com.ralvenex.medical.im.RongUserInfoProvider;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import timber.log.Timber;

/**
 * Start-up of the app: the SDKs (IM, push, WeChat, crash report, downloads) are set up here once.
 */
public class AppLifecyclesImpl implements AppLifecycles {

    private static Application sApp;

    public static Application getApp() {
        return sApp;
    }

    /**
     * Whether the server's version name is newer than this build's, compared number by number
     * ("3.10" is newer than "3.9").
     */
    public static boolean isNewVersion(String versionNum) {
        // A null version name is treated as not newer.
        if (versionNum == null) {
            return false;
        }
        String[] remote = versionNum.trim().split("\\.");
        String[] local = BuildConfig.VERSION_NAME.split("\\.");
        // The loop runs over the longer of the two lists, and a missing part counts as 0: "3.10"
        // against "3.9" gives 10 > 9, so true; "3.1" against "3.1.0" is equal at every step, so
        // false.
        for (int i = 0; i < Math.max(remote.length, local.length); i++) {
            int r = i < remote.length ? parse(remote[i]) : 0;
            int l = i < local.length ? parse(local[i]) : 0;
            if (r != l) {
                return r > l;
            }
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            // A part that is not a number, such as "beta", counts as 0.
            return 0;
        }
    }

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        // The Application is stored before any SDK is started, so code reached from the set-up
        // calls already finds it through getApp.
        sApp = application;
        if (BuildConfig.LOG_DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
        // Bugly reports to its own servers under the app key; this build carries none.
        if (!TextUtils.isEmpty(BuildConfig.BUGLY_APPKEY)) {
            // The build's DEBUG flag is passed on as Bugly's debug mode.
            CrashReport.initCrashReport(application, BuildConfig.BUGLY_APPKEY, BuildConfig.DEBUG);
        }
        FileDownloader.setup(application);
        PlatformConfig.setWeixin(BuildConfig.WX_APP_ID, BuildConfig.WX_APP_SECRET);
        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(application);
        //融云
        RongIM.init(application);
        // The custom DocMessage type, its DocMessageProvider template, the user-info provider and
        // the extension module are all registered after RongIM.init; the true flag lets RongIM
        // cache the user info it gets.
        RongIM.registerMessageType(DocMessage.class);
        RongIM.registerMessageTemplate(new DocMessageProvider());
        RongIM.setUserInfoProvider(new RongUserInfoProvider(), true);
        RongExtensionManager.getInstance().registerExtensionModule(new CustomExtensionModule());
    }

    @Override
    public void onTerminate(Application application) {

    }
}
