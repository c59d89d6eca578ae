/*
 * A compound-drawable TextView that colors its drawables with one tint color, chosen by a tint
 * mode read from attributes. Mode 0 tints at construction and after the resource-id form of
 * setCompoundDrawablesWithIntrinsicBounds. Mode 1 tints while selected and mode 2 while enabled. A
 * tint color of 0 (transparent) turns tinting off in all three modes.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.ralvenex.medical.R;

/**
 * 可设置selected 状态下的tintColor
 */
public class TintTextView extends AppCompatTextView {

    private int mSelectTintColor;
    private int mTintMode;

    public TintTextView(Context context) {
        super(context);
    }

    public TintTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintTextView);

        // Defaults to transparent, which leaves the drawables as they are.
        mSelectTintColor = a.getColor(0, Color.TRANSPARENT);

        mTintMode = a.getInt(1, 0);

        a.recycle();
        //allways draw the drawables if exists
        if (mTintMode == 0&&mSelectTintColor!=0) {
            renderDrawables(true);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Deselecting applies a transparent filter, which under SRC_ATOP leaves the drawable's
        // pixels unchanged.
        if (mTintMode == 1&&mSelectTintColor!=0)
            renderDrawables(selected);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (mTintMode == 0&&mSelectTintColor!=0)
            renderDrawables(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mTintMode == 2&&mSelectTintColor!=0)
            renderDrawables(enabled);
    }

    private void renderDrawables(boolean isSelect) {
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null)
                drawable.mutate().setColorFilter(isSelect ? mSelectTintColor : Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
