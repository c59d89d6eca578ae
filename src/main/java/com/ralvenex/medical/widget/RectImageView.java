/*
 * An ImageView whose height follows its measured width by a width:height weight pair read from
 * attributes. With weights 16:9 and a width of 320 px, the height spec becomes 180 px with the
 * same measure mode.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvenex.medical.R;

/**
 * 按 width：height 比例设置高度
 */
public class RectImageView extends ImageView {

    /**
     * Width weight, default 1, used as the divisor when the height is computed.
     */
    private int widthWight;
    private int heightWeight;

    public RectImageView(Context context) {
        this(context, null);
    }

    public RectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RectImageView);
        widthWight = array.getInt(1, 1);
        heightWeight = array.getInt(0, 1);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidthSpec = widthMeasureSpec;
        // When the two weights are equal, the width spec is passed unchanged as the height spec,
        // so the view is measured square.
        if (widthWight * 1f / heightWeight != 1) { //设置非正方形才需要测量，正方形直接拿测量参数就行
            int size = MeasureSpec.getSize(widthMeasureSpec);
            int mode = MeasureSpec.getMode(widthMeasureSpec);
            measureWidthSpec = MeasureSpec.makeMeasureSpec((int) ((heightWeight * 1f / widthWight) * size), mode);
        }
        // The width spec goes through unchanged. Only the height spec is derived from it.
        super.onMeasure(widthMeasureSpec, measureWidthSpec);
    }
}
