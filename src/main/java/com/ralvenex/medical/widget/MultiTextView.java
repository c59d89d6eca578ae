/*
 * Shows a key, a value and an optional unit in one TextView, styling each segment with its own
 * size, colour and weight through TextAppearanceSpan. The constructor reads the texts and styles
 * from XML and renders immediately. It uses the key/value/unit form when a unit is given;
 * otherwise it uses the key/value form, and only when both of those are present. keyText and
 * valueText are remembered so that setters touching a single part can rebuild the whole string.
 * Style setters such as setKeyTextSize and setKeyValueSingleLine only store the new value, which
 * takes effect on the next rebuild. A list overload builds multi-row text in which each value
 * column is padded to line up.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.KeyValue;

import java.util.List;

import me.common.utils.DataUtils;

//键值对显示控件
public class MultiTextView extends AppCompatTextView {
    private int keyColor = 0xff8c8c8c;
    private int valueColor = 0xff505154;
    /**
     * Default sizes are converted from sp to pixels. They serve only as fallbacks for the size
     * attributes.
     */
    private int  keySize = ArmsUtils.sp2px(getContext(), 13);
    private int valueSize = ArmsUtils.sp2px(getContext(), 10);
    private String keyText;
    private String valueText;
    private String unitText;
    private boolean isKeyBold;
    private boolean isValueBold;
    /**
     * The unit style fields are final and are set only from XML attributes. No setter changes them
     * later.
     */
    private final int unitColor;
    private final int unitSize;
    private boolean isUnitBold;
    private boolean isKeyValueSingleLine;
    private boolean isValueUnitSingleLine;

    public MultiTextView(Context context) {
        this(context, null);
    }

    public MultiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.MultiTextView);
        keyText = ta.getString(R.styleable.MultiTextView_mtv_key_text);
        valueText = ta.getString(R.styleable.MultiTextView_mtv_value_text);
        unitText = ta.getString(R.styleable.MultiTextView_mtv_unit_text);
        keyColor = ta.getColor(R.styleable.MultiTextView_mtv_key_color,0xff8c8c8c);
        valueColor = ta.getColor(R.styleable.MultiTextView_mtv_value_color,0xff505154);
        unitColor = ta.getColor(R.styleable.MultiTextView_mtv_unit_color,0xff505154);
        keySize = ta.getDimensionPixelSize(R.styleable.MultiTextView_mtv_key_size, keySize);
        valueSize = ta.getDimensionPixelSize(R.styleable.MultiTextView_mtv_value_size, valueSize);
        // The unit size falls back to valueSize. That attribute is read just above, so the
        // fallback is the resolved value size, not the built-in default.
        unitSize = ta.getDimensionPixelSize(R.styleable.MultiTextView_mtv_unit_size, valueSize);
        isKeyValueSingleLine = ta.getBoolean(R.styleable.MultiTextView_mtv_key_value_single_line, true);
        isValueUnitSingleLine = ta.getBoolean(R.styleable.MultiTextView_mtv_value_unit_single_line, true);

        isKeyBold = ta.getBoolean(R.styleable.MultiTextView_is_key_bold, false);
        isValueBold = ta.getBoolean(R.styleable.MultiTextView_is_value_bold, false);
        isUnitBold = ta.getBoolean(R.styleable.MultiTextView_is_unit_bold, false);
        // A non-empty unit selects the three-part layout. Without a unit, nothing is rendered
        // unless both key and value are non-empty.
        if (!TextUtils.isEmpty(unitText)) {
            setKeyValueUnit(keyText,valueText, unitText);
        } else {
            if (!TextUtils.isEmpty(keyText) && !TextUtils.isEmpty(valueText))
                setKeyValueData(keyText, valueText);
        }
        ta.recycle();

    }

    /**
     * Builds the text as key, an optional newline, value, an optional newline, then unit. indexEnd
     * marks where the value ends. In single-line mode the key and value are joined with no
     * separator. For example, "HR", "72" and "bpm" give "HR72bpm", with key span 0–2, value span
     * 2–4 and unit span 4–7. This method does not store its arguments in the key, value or unit
     * fields.
     */
    public void setKeyValueUnit(String key, String value, String unit) {
        StringBuilder builder = new StringBuilder();
        builder.append(key)
                .append(isKeyValueSingleLine ? "" : "\n")
                .append(value);
        // Captured before the optional newline, so a newline between value and unit falls inside
        // the unit span.
        int indexEnd = builder.length();
        if (!isValueUnitSingleLine) {
            builder.append("\n");
        }
        builder.append(unit);

        SpannableString spannable = new SpannableString(builder);
        TextAppearanceSpan keyColorSpan = new TextAppearanceSpan(null, isKeyBold ? Typeface.BOLD : Typeface.NORMAL, keySize, ColorStateList.valueOf(keyColor), null);
        TextAppearanceSpan valueColorSpan = new TextAppearanceSpan(null, isValueBold ? Typeface.BOLD : Typeface.NORMAL, valueSize, ColorStateList.valueOf(valueColor), null);
        TextAppearanceSpan unitColorSpan = new TextAppearanceSpan(null, isUnitBold ? Typeface.BOLD : Typeface.NORMAL, unitSize, ColorStateList.valueOf(unitColor), null);

        spannable.setSpan(keyColorSpan, 0, key != null ? key.length() : 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(valueColorSpan, key != null ? key.length() : 0, indexEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(unitColorSpan, indexEnd, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        this.setText(spannable);
    }

    /**
     * Only stores the size; the visible text keeps its old style until the next rebuild.
     */
    public void setKeyTextSize(float keyTextSize) {
        this.keySize = (int) keyTextSize;
    }

    /**
     * Rebuilds with the stored value using the two-part form, so a unit is not shown by this path.
     */
    public void setKeyText(String key) {
        setKeyValueData(key, valueText);
    }

    /**
     * Stores key and value first, so later single-part setters rebuild from them. Null parts
     * become empty strings. Single-line mode joins them with two spaces: "Age" and "30" give "Age
     * 30", with key span 0–3 and value span 3–7. The value span therefore includes the separator.
     */
    public void setKeyValueData(String key, String value) {
        valueText = value;
        keyText = key;
        StringBuilder builder = new StringBuilder();
        builder.append(key == null ? "" : key)
                .append(isKeyValueSingleLine ? "  " : "\n")
                .append(value == null ? "" : value);

        SpannableString spannable = new SpannableString(builder);
        TextAppearanceSpan keyColorSpan = new TextAppearanceSpan(null, isKeyBold ? Typeface.BOLD : Typeface.NORMAL, keySize, ColorStateList.valueOf(keyColor), null);
        TextAppearanceSpan valueColorSpan = new TextAppearanceSpan(null, isValueBold ? Typeface.BOLD : Typeface.NORMAL, valueSize, ColorStateList.valueOf(valueColor), null);

        spannable.setSpan(keyColorSpan, 0, key != null ? key.length() : 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(valueColorSpan, key != null ? key.length() : 0, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        this.setText(spannable);
    }

    /**
     * Resolves colorId once and uses it for both the key and value spans. This overload does not
     * update keyText or valueText.
     */
    public void setKeyValueData(String key, String value, @ColorRes int colorId) {
        int keyColor = ContextCompat.getColor(getContext(), colorId);
        StringBuilder builder = new StringBuilder();
        builder.append(key == null ? "" : key)
                .append(isKeyValueSingleLine ? "  " : "\n")
                .append(value==null?"":value);

        SpannableString spannable = new SpannableString(builder);
        TextAppearanceSpan keyColorSpan = new TextAppearanceSpan(null, isKeyBold ? Typeface.BOLD : Typeface.NORMAL, keySize, ColorStateList.valueOf(keyColor), null);
        TextAppearanceSpan valueColorSpan = new TextAppearanceSpan(null, isValueBold ? Typeface.BOLD : Typeface.NORMAL, valueSize, ColorStateList.valueOf(keyColor), null);

        int keyLength = key != null ? key.length() : 0;
        spannable.setSpan(keyColorSpan, 0, keyLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(valueColorSpan, keyLength, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        setText(spannable);

    }

    /**
     * Takes the key from a string resource. Like the colour overload, it leaves keyText and
     * valueText unchanged.
     */
    public void setKeyValueData(@StringRes int keyId, String value) {
        String key = getContext().getResources().getString(keyId);
        StringBuilder builder = new StringBuilder();
        builder.append(TextUtils.isEmpty(key) ? "" : key)
                .append(isKeyValueSingleLine ? "  " : "\n")
                .append(value==null?"":value);

        SpannableString spannable = new SpannableString(builder);
        TextAppearanceSpan keyColorSpan = new TextAppearanceSpan(null, isKeyBold ? Typeface.BOLD : Typeface.NORMAL, keySize, ColorStateList.valueOf(keyColor), null);
        TextAppearanceSpan valueColorSpan = new TextAppearanceSpan(null, isValueBold ? Typeface.BOLD : Typeface.NORMAL, valueSize, ColorStateList.valueOf(valueColor), null);

        spannable.setSpan(keyColorSpan, 0, key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(valueColorSpan, key.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        setText(spannable);
    }

    /**
     * Builds one row per entry: the key, two ideographic spaces, then extra ideographic spaces up
     * to the longest key length, then the value and a newline. This pads every key to the same
     * character count, so values line up when the key glyphs have equal width. For example, keys
     * "AB" and "ABCD" give maxLen 4; the first row gets 2 extra spaces and the second gets none. A
     * null or empty list clears the text.
     */
    public void setKeyValueData(List<KeyValue> keyValueList) {
        if (DataUtils.isEmpty(keyValueList)){
            setText("");
        }else{
            StringBuilder builder = new StringBuilder();
            int maxLen = 0;
            for (KeyValue entity : keyValueList) {
                maxLen = Math.max(maxLen, entity.key.length());
            }
            for (KeyValue entity : keyValueList) {
                builder.append(entity.key).append("\u3000\u3000");
                for (int i = 0; i < maxLen - entity.key.length(); i++) {
                    builder.append("\u3000");
                }
                // Records the value's start offset on the entity itself, so the list passed in is
                // modified. The span pass below reads this offset back.
                entity.setKeyIndex(builder.length());
                builder.append(entity.value).append("\n");
            }
            SpannableString spanableInfo = new SpannableString(builder);
            for (KeyValue entity : keyValueList) {
                // Finds the key's first occurrence anywhere in the built text. If the same key
                // text appears earlier, for example as a duplicate key, the span starts at that
                // earlier position. The key span runs up to the value start, so it covers the
                // padding spaces.
                int keyIndex = builder.indexOf(entity.key);
                spanableInfo.setSpan(getKeySpan(), keyIndex, entity.getKeyIndex(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spanableInfo.setSpan(getValueSpan(), entity.getKeyIndex(), entity.getKeyIndex() + entity.value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            setText(spanableInfo);
        }
    }

    /**
     * A new span is created on each call because a single span object can only be attached at one
     * place. Reusing one would move it from row to row.
     */
    @NonNull
    private TextAppearanceSpan getValueSpan() {
        return new TextAppearanceSpan(null, isValueBold ? Typeface.BOLD : Typeface.NORMAL, valueSize, ColorStateList.valueOf(valueColor), null);
    }

    @NonNull
    private TextAppearanceSpan getKeySpan() {
        return new TextAppearanceSpan(null, isKeyBold ? Typeface.BOLD : Typeface.NORMAL, keySize, ColorStateList.valueOf(keyColor), null);
    }

    /**
     * Takes effect only on the next call that rebuilds the text.
     */
    public void setKeyValueSingleLine(boolean pIsKeyValueSingleLine) {
        this.isKeyValueSingleLine = pIsKeyValueSingleLine;
    }

    /**
     * Rebuilds immediately, choosing the same three-part or two-part form that the constructor
     * uses.
     */
    public void setKeyTextColor(int keyTextColor) {
        this.keyColor = keyTextColor;
        if(!TextUtils.isEmpty(unitText))
            setKeyValueUnit(keyText, valueText, unitText);
        else
            setKeyValueData(keyText, valueText);
    }

    /**
     * Routes through the unit layout when a unit is stored; otherwise it goes through
     * setKeyValueData, which also stores the new value.
     */
    public void setValueText(String s) {
        if(!TextUtils.isEmpty(unitText))
             setKeyValueUnit(keyText, s, unitText);
        else
             setKeyValueData(keyText, s);
    }
    /**
     * Rebuilds with the stored key and the given value and unit.
     */
    public void setValueUnitText(String value, String unit) {
        setKeyValueUnit(keyText, value, unit);
    }
    public void setUnitText(String unit) {
        setKeyValueUnit(keyText, valueText, unit);
    }
}
