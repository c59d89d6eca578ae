/*
 * Soft keyboard helpers: a height heuristic that tells whether it is open, and hiding it through
 * InputMethodUtils.
 */
package com.ralvenex.medical.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import me.common.utils.InputMethodUtils;

/**
 * 软键盘状态与隐藏
 */
public class SoftWareUtil {

    private SoftWareUtil() {
    }

    /**
     * 软键盘是否显示：窗口可见区域比整个窗口矮了四分之一以上即视为显示
     */
    public static boolean isSoftShowing(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int screenHeight = decorView.getHeight();
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: decor 2000px tall; a visible bottom of 1400 leaves 600 > 500, so showing; a
        // bottom of 1900 leaves 100, so not.
        return screenHeight - rect.bottom > screenHeight / 4;
    }

    public static void hideInput(Activity activity) {
        InputMethodUtils.hideSoftInput(activity);
    }
}
