/*
 * Reads the platform's status bar height through its dimension resource name.
 */
package com.ralvenex.medical.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 状态栏工具
 */
public class BarUtils {

    private BarUtils() {
    }

    /**
     * 状态栏高度（px），取系统的 status_bar_height；取不到时为 0
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier gives 0 for an unknown name, hence the 0 fallback.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
