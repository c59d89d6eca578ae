package com.ralvenex.medical.utils;

import android.content.Context;

import java.math.BigDecimal;

import me.common.utils.RxFileUtils;

/**
 * 应用缓存（内部 cache 与外部 cache 目录）的大小与清除
 */
public class FileCacheUtils {

    private FileCacheUtils() {
    }

    /**
     * 缓存大小文字，e.g. "0.0Byte", "12.50KB", "3.20MB"
     */
    public static String getCacheSize(Context context) {
        return getFormatSize(RxFileUtils.getCacheSize(context));
    }

    /**
     * 清除应用缓存（内部与外部 cache 目录下的内容）
     */
    public static void cleanApplicationData(Context context) {
        RxFileUtils.cleanInternalCache(context);
        RxFileUtils.cleanExternalCache(context);
    }

    /**
     * Under 1KB the byte count is written as a double ("0.0Byte", "512.0Byte"); above, two
     * decimals with KB/MB/GB/TB.
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kiloByte;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
