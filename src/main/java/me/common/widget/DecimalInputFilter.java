package me.common.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入：非负数，最多两位小数，不允许前导0（"05"）；首位输入"."时补成"0."。
 */
public class DecimalInputFilter implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)?(\\.\\d{0,2})?$");
    private static final Pattern LONG_DECIMAL = Pattern.compile("^(0|[1-9]\\d*)\\.\\d{3,}$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence input = source.subSequence(start, end);
        String result = dest.subSequence(0, dstart).toString() + input + dest.subSequence(dend, dest.length());
        if (".".equals(result)) {
            // A lone "." is never left in the field, so the text always parses as a number.
            return dest.length() == 0 ? "0." : dest.subSequence(dstart, dend);
        }
        if (AMOUNT.matcher(result).matches()) {
            return null;
        }
        if (dstart == 0 && dend == dest.length() && LONG_DECIMAL.matcher(input).matches()) {
            // Whole text set from code, e.g. setText("50.125"): cut to two decimals ("50.12").
            String text = input.toString();
            return text.substring(0, text.indexOf('.') + 3);
        }
        // Rejected: keep the replaced part of dest unchanged.
        return dest.subSequence(dstart, dend);
    }
}
