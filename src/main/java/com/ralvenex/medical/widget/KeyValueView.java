/*
 * Lays out a horizontal pair of labels: a key TextView followed by a value TextView that takes the
 * remaining width. The constructor reads all styling from attributes, then initView builds and
 * adds both views, and the later setters update the cached fields and the views together. While
 * usePadding holds, the padding getters put a 15dp default in place of any zero side, and initView
 * writes those effective values back as the real padding.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenex.medical.R;

import me.common.utils.DeviceUtils;

public class KeyValueView extends LinearWithLineLayout {

    /**
     * When isBold is true, both labels are bold and the separate key and value flags are ignored.
     */
    private final boolean isBold;
    private final boolean isValueBold;
    private final boolean isKeyBold;

    private int mKeyTextSize = 14;
    private int mKeyTextColor = 0xff8b909a;
    private int mValueTextColor = 0xff000000;
    private int mValueTextSize = 14;
    private int mValueGravity;
    private int mValueMarginLeft;
    private float mValueSpacing;

    private String mKeyText;
    private String mKeyHint;
    private String mValueText;
    private String mValueHint;

    private TextView keyTextView, valueTextView;
    private Drawable mValueDrawableRight;
    private Drawable mKeyDrawableLeft;
    private int mValueDrawablePadding;
    /**
     * The 15dp fallback returned by the padding getters for zero sides.
     */
    private int defaultPadding;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultPadding = DeviceUtils.dipToPX(context, 15);
        // Entries are read by index into the styleable array. Sizes default to 14dp, the drawable
        // padding to 15dp and usePadding to true.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        isShowLine = array.getBoolean(1, false);
        isBold = array.getBoolean(0, false);
        isValueBold = array.getBoolean(18, false);
        isKeyBold = array.getBoolean(7, false);

        usePadding = array.getBoolean(8, true);

        mKeyTextSize = array.getDimensionPixelSize(6, DeviceUtils.dipToPX(14f));
        mValueTextSize = array.getDimensionPixelSize(17, DeviceUtils.dipToPX(14f));
        mValueMarginLeft = array.getDimensionPixelSize(13, 0);
        mValueSpacing = array.getDimensionPixelSize(14, 0);
        mKeyTextColor = array.getColor(5, mKeyTextColor);
        mValueTextColor = array.getColor(16, mValueTextColor);
        mKeyText = array.getString(4);
        mValueText = array.getString(15);
        mValueHint = array.getString(12);
        mKeyHint = array.getString(3);
        mValueGravity = array.getInt(11, 0);

        mValueDrawableRight = array.getDrawable(10);
        mKeyDrawableLeft = array.getDrawable(2);
        mValueDrawablePadding = array.getDimensionPixelSize(9, DeviceUtils.dipToPX(15f));
        array.recycle();
        initView(context);
        // Because getPaddingTop substitutes the default, this test passes only when the raw top
        // padding is 0 and usePadding is false; with usePadding true the getter returns 15dp. This
        // class's own refreshLinePadding is empty, so this explicit super call is the one place
        // here that reaches the parent's version.
        if (isShowLine && getPaddingTop() == 0) {
            super.refreshLinePadding();
        }
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        // Passes the getter results back in, so any zero side with usePadding true becomes a real
        // 15dp padding that layout uses.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        keyTextView = new TextView(context);
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mKeyTextSize);
        keyTextView.setTextColor(mKeyTextColor);
        // The key's left drawable uses the same spacing attribute as the value's right drawable.
        keyTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(mKeyDrawableLeft, null, null, null);
        if (!TextUtils.isEmpty(mKeyText)) {
            keyTextView.setText(mKeyText);
        }
        if (!TextUtils.isEmpty(mKeyHint)) {
            keyTextView.setHint(mKeyHint);
        }

        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mValueTextSize);
        valueTextView.setTextColor(mValueTextColor);
        valueTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, mValueDrawableRight, null);
        if (mValueSpacing != 0) {
            valueTextView.setLineSpacing(mValueSpacing, 1f);
        }
        if (!TextUtils.isEmpty(mValueText)) {
            valueTextView.setText(mValueText);
        }
        if (!TextUtils.isEmpty(mValueHint)) {
            valueTextView.setHint(mValueHint);
        }

        if (isBold) {
            keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            keyTextView.setTypeface(Typeface.defaultFromStyle(isKeyBold ? Typeface.BOLD : Typeface.NORMAL));
            valueTextView.setTypeface(Typeface.defaultFromStyle(isValueBold ? Typeface.BOLD : Typeface.NORMAL));
        }

        // MATCH_PARENT with weight 1 lets the value fill whatever width the key leaves, and the
        // left margin separates it from the key.
        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(mValueMarginLeft, 0, 0, 0);
        // Gravity attribute 0 maps to left, 1 to centre, and any other value to right.
        valueTextView.setGravity(mValueGravity == 0 ? Gravity.LEFT: mValueGravity == 1 ? Gravity.CENTER: Gravity.RIGHT);

        addView(keyTextView);
        addView(valueTextView, params);
    }

    /**
     * Empty, so calls dispatched to this method do nothing for this view.
     */
    @Override
    protected void refreshLinePadding() {
    }

    @Override
    public int getPaddingLeft() {
        int paddingLeft = super.getPaddingLeft();
        // Example: a raw left padding of 0 with usePadding true returns 15dp, while a raw value of
        // 8px is returned unchanged.
        return paddingLeft == 0 && usePadding ? defaultPadding : paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        int paddingRight = super.getPaddingRight();
        return paddingRight == 0 && usePadding ? defaultPadding : paddingRight;
    }

    @Override
    public int getPaddingTop() {
        int paddingTop = super.getPaddingTop();
        return paddingTop == 0 && usePadding ? defaultPadding : paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        int paddingBottom = super.getPaddingBottom();
        return paddingBottom == 0 && usePadding ? defaultPadding : paddingBottom;
    }

    public String getKeyText() {
        return mKeyText;
    }

    public void setKeyText(String keyText) {
        mKeyText = keyText;
        keyTextView.setText(keyText);
    }

    /**
     * Returns the cached field, not the TextView's text, so edits made through getValueView are
     * not reflected here.
     */
    public String getValueText() {
        return mValueText;
    }

    public void setValueText(String valueText) {
        mValueText = valueText;
        valueTextView.setText(valueText);
    }

    public void setKeyTextColor(int color) {
        mKeyTextColor = color;
        keyTextView.setTextColor(color);
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
        valueTextView.setTextColor(color);
    }

    /**
     * Takes a drawable resource id for the right side and clears the other sides;
     * mValueDrawableRight is not updated.
     */
    public void setValueDrawable(int id){
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0);
    }

    public void setOnValueClickListener(OnClickListener listener) {
        valueTextView.setOnClickListener(listener);
    }

    public void setValueVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden value gives up its space in the row.
        valueTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getValueView() {
        return valueTextView;
    }
}
