/*
 * Validates mainland mobile numbers, passwords and 18-character ID numbers with precompiled
 * patterns, and reads gender from an ID number. IDCardValidate runs its checks in a fixed order,
 * format, area prefix, birth date, check character, and returns the message of the first one that
 * fails, so callers accept the number only when the result is "".
 */
package me.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 正则校验：手机号、密码、身份证
 */
public class RegUtils {

    /**
     * 大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 密码：6-16位，须同时包含字母和数字
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    /**
     * 17 digits then a digit or X in either case; IDCardValidate uppercases before matching.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    /**
     * Per-position weights for the first 17 digits; checkCode uses the weighted sum mod 11 as an
     * index into ID_CHECK_CODES.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * 省级行政区划代码（前两位）
     */
    private static final Set<String> ID_AREAS = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    private RegUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    /**
     * 6-16位字母和数字组合的密码
     */
    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 校验18位身份证号：格式、地区码、出生日期、校验位。
     *
     * @return "" when the number is valid, otherwise the message to show
     */
    public static String IDCardValidate(String idCard) {
        // Null or whitespace-only input gets its own message before any format check.
        if (idCard == null || idCard.trim().isEmpty()) {
            return "请输入身份证号码";
        }
        // Trimming and uppercasing first lets surrounding spaces and a lowercase x pass.
        String card = idCard.trim().toUpperCase(Locale.US);
        if (!ID_CARD_18.matcher(card).matches()) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X";
        }
        if (!ID_AREAS.contains(card.substring(0, 2))) {
            return "身份证地区编码错误";
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd.
        if (!isValidBirthday(card.substring(6, 14))) {
            return "身份证出生日期无效";
        }
        if (card.charAt(17) != checkCode(card)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "";
    }

    /**
     * 由18位身份证号取性别：第17位奇数为男(0)，偶数为女(1)；号码格式不对时为-1。
     */
    public static int getGenderByCard(String idCard) {
        if (idCard == null) return -1;
        String card = idCard.trim();
        if (!ID_CARD_18.matcher(card).matches()) return -1;
        // Only the format is checked here, not area, date or check character; the 17th character
        // decides, e.g. '3' is odd and gives 0, '4' gives 1.
        return (card.charAt(16) - '0') % 2 == 1 ? 0 : 1;
    }

    private static char checkCode(String card) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // The first 17 characters are digits after the format check, so the sum is non-negative
        // and sum % 11 is a valid index from 0 to 10.
        return ID_CHECK_CODES[sum % 11];
    }

    /**
     * yyyyMMdd, a real calendar date from 1900 up to today.
     */
    private static boolean isValidBirthday(String birthday) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible values such as month 13 or day 32 instead of rolling
        // them into a later date.
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            // Years before 1900 and dates after the current moment fail.
            return Integer.parseInt(birthday.substring(0, 4)) >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
