/*
 * Stand-in for RongCloud IMKit (io.rong.imkit): the chat users' info, cached in memory; a miss asks the app's
 * RongIM.UserInfoProvider, which may read this cache itself (that nested call sees the cache only).
 */
package io.rong.imkit.userInfoCache;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new HashMap<>();
    private final Set<String> asking = new HashSet<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private RongIM.UserInfoProvider provider;
    private boolean cacheProvided;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheProvided = isCacheUserInfo;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info != null || provider == null || userId == null || !asking.add(userId)) {
            return info;
        }
        try {
            info = provider.getUserInfo(userId);
        } finally {
            asking.remove(userId);
        }
        if (info != null && cacheProvided) {
            cache.put(userId, info);
        }
        return info;
    }

    /** Puts the info in the cache and tells the listeners on the main looper. */
    public void setUserInfo(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (this) {
            cache.put(info.getUserId(), info);
        }
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable listener : listeners) {
            main.post(() -> {
                if (listeners.contains(listener)) {
                    listener.run();
                }
            });
        }
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
