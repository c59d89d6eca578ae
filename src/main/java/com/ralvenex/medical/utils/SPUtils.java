/*
 * Static helpers over one private SharedPreferences file named "EBApp", opened on first use
 * through the context from RootUtils and cached in a static field. Getters pass the caller's
 * default through. putString and the object methods use commit, which writes synchronously and
 * returns success. The other setters, put included, use apply, which writes in the background and
 * returns nothing. Objects are stored as Gson JSON keyed by their runtime class name, so
 * saveObject, getObject and removeObject for one class share a single slot.
 */
package com.ralvenex.medical.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import me.common.utils.RootUtils;

public class SPUtils {

    private static final String SP_NAME = "EBApp";

    private static SharedPreferences sp;

    /**
     * Synchronized so two threads can't both see null and open the preferences at the same time.
     */
    private synchronized static SharedPreferences getSp() {
        if (sp == null)
            sp = RootUtils.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        return sp;
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).commit();
    }


    public static void putInt(String key, int value) {
        getSp().edit().putInt(key, value).apply();
    }


    public static int getInt(String key, int value) {
        return getSp().getInt(key, value);
    }


    public static void putLong(String key, long value) {
        getSp().edit().putLong(key, value).apply();
    }


    public static long getLong(String key, long value) {
        return getSp().getLong(key, value);
    }


    public static void putFloat(String key, float value) {
        getSp().edit().putFloat(key, value).apply();
    }


    public static float getFloat(String key, float value) {
        return getSp().getFloat(key, value);
    }


    public static String getString(String key) {
        // A missing key reads as "", not null.
        return getSp().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }


    public static boolean getBoolean(String key, boolean value) {
        return getSp().getBoolean(key, value);
    }

    public static void put(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static boolean saveObject(Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        String json = new Gson().toJson(object);
        // The key is the fully qualified class name, so saving a second object of the same class
        // replaces the first.
        return editor.putString(object.getClass().getName(), json).commit();
    }

    public static <T> T getObject(Class<T> clazz) {
        String json = getSp().getString(clazz.getName(), "");
        // An absent or empty entry yields null instead of a parsed object.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, clazz);
    }

    public static boolean removeObject(Object object) {
        return getSp().edit().remove(object.getClass().getName()).commit();
    }
}
