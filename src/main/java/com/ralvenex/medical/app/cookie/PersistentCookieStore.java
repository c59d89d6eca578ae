/*
 * Keeps OkHttp cookies in memory, grouped by host, and mirrors each host's group to
 * SharedPreferences as a set of Set-Cookie strings, so they survive a restart. The constructor
 * loads every stored host once. After that, the synchronized add and get change the map and
 * rewrite only the hosts they touched. Expired cookies are dropped when add receives them or when
 * get walks the store. getInstance gives one instance per process.
 */
package com.ralvenex.medical.app.cookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.common.utils.RootUtils;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 Cookie 持久化：按 host 保存在 SharedPreferences 中，应用重启后仍然有效，过期的 Cookie 自动清除
 */
public class PersistentCookieStore {

    private static final String PREFS_NAME = "CookiePrefsFile";

    /**
     * volatile makes the instance built under the lock visible to threads that read it in the
     * unlocked check.
     */
    private static volatile PersistentCookieStore sInstance;

    private final SharedPreferences mPrefs;
    /**
     * host → (name|domain|path → cookie), mirrored to the preferences as host → set of Set-Cookie
     * strings.
     */
    private final Map<String, Map<String, Cookie>> mCookies = new HashMap<>();

    public static PersistentCookieStore getInstance() {
        if (sInstance == null) {
            synchronized (PersistentCookieStore.class) {
                if (sInstance == null) {
                    // The application context comes from RootUtils rather than from any caller.
                    sInstance = new PersistentCookieStore(RootUtils.getContext());
                }
            }
        }
        return sInstance;
    }

    private PersistentCookieStore(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : mPrefs.getAll().entrySet()) {
            // Preference entries that are not string sets are skipped.
            if (!(entry.getValue() instanceof Set)) continue;
            String host = entry.getKey();
            // Cookie.parse needs a URL; one rebuilt from the stored host lets each saved line be
            // checked against that host, and lines it rejects come back null and are dropped.
            HttpUrl url = new HttpUrl.Builder().scheme("https").host(host).build();
            Map<String, Cookie> hostCookies = new HashMap<>();
            for (Object line : (Set<?>) entry.getValue()) {
                Cookie cookie = Cookie.parse(url, String.valueOf(line));
                if (cookie != null) hostCookies.put(keyOf(cookie), cookie);
            }
            mCookies.put(host, hostCookies);
        }
    }

    /**
     * Stores the cookie under the url's host; an expired cookie removes the stored one with the same
     * name, domain and path.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        for (Map.Entry<String, Map<String, Cookie>> entry : mCookies.entrySet()) {
            if (!entry.getKey().equals(host) && entry.getValue().remove(keyOf(cookie)) != null) {
                save(entry.getKey());
            }
        }
        Map<String, Cookie> hostCookies = mCookies.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            mCookies.put(host, hostCookies);
        }
        // A cookie without Expires or Max-Age gets a far-future expiry from OkHttp, so it is kept
        // and saved like a persistent one.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(keyOf(cookie));
        } else {
            hostCookies.put(keyOf(cookie), cookie);
        }
        // The host is saved even when its group ended up empty, which deletes its preference key.
        save(host);
    }

    /**
     * The unexpired stored cookies that match the url (domain, path, secure).
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        // One timestamp is used for the whole pass.
        long now = System.currentTimeMillis();
        List<Cookie> result = new ArrayList<>();
        // Every host's group is searched, not just the url's host, so a domain cookie stored under
        // another host is still returned.
        for (Map.Entry<String, Map<String, Cookie>> entry : mCookies.entrySet()) {
            boolean changed = false;
            Iterator<Cookie> iterator = entry.getValue().values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                if (cookie.expiresAt() < now) {
                    iterator.remove();
                    changed = true;
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            // Only hosts that lost expired cookies are rewritten.
            if (changed) save(entry.getKey());
        }
        return result;
    }

    private void save(String host) {
        Map<String, Cookie> hostCookies = mCookies.get(host);
        // An empty group removes the key instead of storing an empty set.
        if (hostCookies == null || hostCookies.isEmpty()) {
            mPrefs.edit().remove(host).apply();
            return;
        }
        // Cookie.toString() is the Set-Cookie form, which Cookie.parse reads back.
        Set<String> lines = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            lines.add(cookie.toString());
        }
        // A fresh set is written each time, and apply saves it to disk in the background.
        mPrefs.edit().putStringSet(host, lines).apply();
    }

    private static String keyOf(Cookie cookie) {
        // The key is name, domain and path joined by "|", for example "token|example.com|/".
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }
}
