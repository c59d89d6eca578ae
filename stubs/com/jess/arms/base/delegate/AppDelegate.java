/* Stand-in for MVPArms (com.jess.arms): does the Application's work. Reads the ConfigModules
 * named in the manifest meta-data (value "ConfigModule"), applies their options, builds the
 * AppComponent once, runs their AppLifecycles and registers their activity and fragment
 * lifecycle callbacks (the fragment ones on each FragmentActivity as it is created). */
package com.jess.arms.base.delegate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Plays the library's AppDelegate: it reads the manifest modules, applies their options, builds
 * the AppComponent and registers lifecycle callbacks. Unlike the library, it builds the component
 * by hand rather than through Dagger. It also registers none of the library's own activity or
 * fragment lifecycles or component callbacks, so the only callbacks that run are the modules'
 * ones, the fragment registrar and AppManager's tracking.
 */
public final class AppDelegate {
    private static final String CONFIG_MODULE = "ConfigModule";
    private final Application mApplication;
    private final List<ConfigModule> mModules = new ArrayList<>();
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks mFragmentRegistrar = new FragmentRegistrar();
    private AppComponent mAppComponent;

    public AppDelegate(Application application) {
        this.mApplication = application;
    }

    public void attachBaseContext(Context base) {
        mModules.addAll(parseModules(base));
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    public void onCreate() {
        getAppComponent();
        AppManager.getAppManager().init(mApplication);
        mApplication.registerActivityLifecycleCallbacks(mFragmentRegistrar);
        for (ConfigModule module : mModules) {
            module.injectActivityLifecycle(mApplication, mActivityLifecycles);
            module.injectFragmentLifecycle(mApplication, mFragmentLifecycles);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            mApplication.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(mApplication);
        }
    }

    public void onTerminate() {
        mApplication.unregisterActivityLifecycleCallbacks(mFragmentRegistrar);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            mApplication.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(mApplication);
        }
    }

    /** Built on first use from the modules' options, then the same instance. */
    public synchronized AppComponent getAppComponent() {
        // The component is built lazily on the first call, whether that call comes from onCreate
        // or from elsewhere. The library builds it in onCreate and rejects a call made before
        // that.
        if (mAppComponent == null) {
            GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
            for (ConfigModule module : mModules) {
                module.applyOptions(mApplication, builder);
            }
            GlobalConfigModule config = builder.build();
            Gson gson = config.gson(mApplication);
            mAppComponent = new Component(mApplication,
                    new RepositoryManager(mApplication, config, gson),
                    RxErrorHandler.builder().with(mApplication)
                            .responseErrorListener(config.responseErrorListener()).build(),
                    new ImageLoader(config.imageLoaderStrategy()),
                    gson,
                    AppManager.getAppManager());
        }
        return mAppComponent;
    }

    private static List<ConfigModule> parseModules(Context context) {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData == null) {
                return modules;
            }
            for (String key : info.metaData.keySet()) {
                if (CONFIG_MODULE.equals(info.metaData.get(key))) {
                    modules.add((ConfigModule) Class.forName(key).getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the ConfigModules from the manifest", e);
        }
        return modules;
    }

    private final class FragmentRegistrar implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                    manager.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    private static final class Component implements AppComponent {
        private final Application application;
        private final IRepositoryManager repositoryManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader;
        private final Gson gson;
        private final AppManager appManager;

        Component(Application application, IRepositoryManager repositoryManager, RxErrorHandler rxErrorHandler,
                  ImageLoader imageLoader, Gson gson, AppManager appManager) {
            this.application = application;
            this.repositoryManager = repositoryManager;
            this.rxErrorHandler = rxErrorHandler;
            this.imageLoader = imageLoader;
            this.gson = gson;
            this.appManager = appManager;
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public IRepositoryManager repositoryManager() {
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }
    }
}
