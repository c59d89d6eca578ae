/*
 * Formats amounts with the RMB sign.
 */
package me.common.utils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    private static final String RMB = "¥";

    private StringUtils() {
    }

    /**
     * 人民币符号
     */
    public static String getRmbText() {
        return RMB;
    }

    /**
     * 金额带人民币符号，保留两位小数，e.g. 12.5 -> "¥12.50".
     */
    public static String getRmbText(double amount) {
        // Locale.US keeps a point as decimal separator and String.format rounds, e.g. 3.456 gives
        // "¥3.46".
        return RMB + String.format(Locale.US, "%.2f", amount);
    }
}
