/* Stand-in for MVPArms (com.jess.arms): device helpers. */
package com.jess.arms.utils;

import android.content.Context;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
