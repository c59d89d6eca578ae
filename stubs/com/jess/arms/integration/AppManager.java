/* Stand-in for MVPArms (com.jess.arms): the stack of live activities and the current one,
 * tracked through the Application's activity lifecycle callbacks. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tracks live activities through its own callbacks, registered in init, where the library has its
 * activity lifecycle report to it. In this stub the current activity is set on resume and cleared
 * only when that activity is destroyed.
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Starts tracking the activities of this application (called once per app). */
    public void init(Application application) {
        synchronized (this) {
            mApplication = application;
            mActivities.clear();
            mCurrentActivity = null;
        }
        application.registerActivityLifecycleCallbacks(new Tracker());
    }

    /** The resumed activity, else the most recently created live one; null if none. */
    public synchronized Activity getCurrentActivity() {
        if (mCurrentActivity != null) {
            return mCurrentActivity;
        }
        // This fallback to the newest live activity is the stub's own; the library's
        // getCurrentActivity returns only the recorded current activity, which may be null.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    /** From the current activity, or from the application in a new task when there is none. */
    public void startActivity(Intent intent) {
        Activity activity = getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    /** Finishes every live activity of this class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : remove(a -> a.getClass() == activityClass)) {
            activity.finish();
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        List<Class<?>> excluded = Arrays.asList(excludeActivityClasses);
        for (Activity activity : remove(a -> !excluded.contains(a.getClass()))) {
            activity.finish();
        }
    }

    public synchronized boolean activityClassIsLive(Class<?> activityClass) {
        for (Activity activity : mActivities) {
            if (activity.getClass() == activityClass) {
                return true;
            }
        }
        return false;
    }

    private synchronized List<Activity> remove(Matcher matcher) {
        List<Activity> removed = new ArrayList<>();
        for (Activity activity : mActivities) {
            if (matcher.matches(activity)) {
                removed.add(activity);
            }
        }
        mActivities.removeAll(removed);
        return removed;
    }

    private interface Matcher {
        boolean matches(Activity activity);
    }

    private final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (AppManager.this) {
                mActivities.add(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (AppManager.this) {
                mCurrentActivity = activity;
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AppManager.this) {
                mActivities.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
