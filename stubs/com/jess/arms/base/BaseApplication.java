/* Stand-in for MVPArms (com.jess.arms): the Application to declare in the manifest; all work
 * is done by AppDelegate. */
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import com.jess.arms.base.delegate.AppDelegate;
import com.jess.arms.di.component.AppComponent;

/**
 * Forwards the lifecycle calls to AppDelegate; unlike MVPArms, getAppComponent does not null-check
 * the delegate.
 */
public class BaseApplication extends Application implements App {
    private AppDelegate mAppDelegate;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mAppDelegate = new AppDelegate(this);
        mAppDelegate.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppDelegate.onCreate();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        mAppDelegate.onTerminate();
    }

    @Override
    public AppComponent getAppComponent() {
        return mAppDelegate.getAppComponent();
    }
}
