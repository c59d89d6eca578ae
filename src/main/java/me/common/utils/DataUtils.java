/*
 * Null-tolerant emptiness checks for text, collections, arrays and counts, plus display helpers
 * that mask phone and ID numbers, group card numbers and scale byte counts to a unit. The three
 * string formatters return "" for null input rather than null.
 */
package me.common.utils;

import android.text.TextUtils;

import java.util.Collection;
import java.util.Locale;

/**
 * 数据判空与格式化
 */
public class DataUtils {

    private DataUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * A count or size of 0 or less is empty.
     */
    public static boolean isEmpty(int size) {
        return size <= 0;
    }

    /**
     * 手机号隐藏中间4位，e.g. 13812345678 -> 138****5678. Numbers shorter than 8 are returned as they
     * are; null gives "".
     */
    public static String hideMobilePhone4(String phone) {
        if (phone == null) return "";
        if (phone.length() < 8) return phone;
        // end is where the last 4 characters start and the 4 before it are masked, e.g. "12345678"
        // gives "****5678" with nothing kept in front.
        int end = phone.length() - 4;
        return phone.substring(0, end - 4) + "****" + phone.substring(end);
    }

    /**
     * 身份证号隐藏：保留前4位和后4位，中间用*替换，e.g. 110101199003071234 -> 1101**********1234.
     * Numbers of 8 characters or less are returned as they are; null gives "".
     */
    public static String formatIDCard(String idCard) {
        if (idCard == null) return "";
        int length = idCard.length();
        if (length <= 8) return idCard;
        StringBuilder builder = new StringBuilder(idCard.substring(0, 4));
        // One '*' per middle character, so the result keeps the input's length: 18 characters give
        // 10 stars.
        for (int i = 4; i < length - 4; i++) {
            builder.append('*');
        }
        return builder.append(idCard.substring(length - 4)).toString();
    }

    /**
     * 卡号分组显示：每4位一组，以空格分隔，e.g. 110101199003071234 -> 1101 0119 9003 0712 34. Null gives "".
     */
    public static String formatCard(String card) {
        if (card == null) return "";
        // Existing spaces are dropped first so grouped input is regrouped rather than doubled,
        // e.g. "1234 56789" becomes "1234 5678 9".
        String raw = card.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0 && i % 4 == 0) builder.append(' ');
            builder.append(raw.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 字节数转合适的单位，e.g. 0 -> "0B", 1536 -> "1.50KB", 3145728 -> "3.00MB".
     */
    public static String byte2FitSize(long byteNum) {
        // Limits are powers of 1024 and Locale.US forces a point as decimal separator; 1048575
        // bytes is still below the MB limit and shows as "1024.00KB" after rounding.
        if (byteNum < 1024) {
            // A negative size (nothing measured) shows as 0B.
            return Math.max(byteNum, 0) + "B";
        } else if (byteNum < 1024L * 1024) {
            return String.format(Locale.US, "%.2fKB", byteNum / 1024.0);
        } else if (byteNum < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", byteNum / 1048576.0);
        } else {
            return String.format(Locale.US, "%.2fGB", byteNum / 1073741824.0);
        }
    }
}
