/*
 * Draws a filled light-grey strip along the top or bottom edge of a LinearLayout, with a
 * configurable thickness and optional left and right insets. The three-argument constructor reads
 * the side, thickness and insets from XML attributes. It then adds the thickness to the view's own
 * padding on that side, so that children are laid out clear of the strip. onDraw paints the strip
 * from the same fields on every pass. setGravityAndHeight changes the side and thickness
 * afterwards, but it only triggers a redraw; the padding set during construction stays as it was
 * unless refreshLinePadding is called again.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jess.arms.utils.DeviceUtils;
import com.ralvenex.medical.R;

/**
 * 提供可以在顶部或底部绘制一条线的布局，可以设置线的高度以及边距
 */
public class LinearWithLineLayout extends LinearLayout {
    public int getLineHeight() {
        return mLineHeight;
    }

    /**
     * Defaults to 1dp in pixels. This value is the fallback when the line-height attribute is
     * absent, and the padding and drawing code both read it.
     */
    private int mLineHeight = (int) DeviceUtils.dpToPixel(getContext(), 1);
    private final Paint mPaint;
    /**
     * A value of 0 places the line at the top; any other value places it at the bottom. Both
     * refreshLinePadding and onDraw make this same choice.
     */
    private int mLineGravity;

    /**
     * When false, onDraw skips the strip, but the padding reserved for it remains in place.
     */
    protected boolean isShowLine = true;
    protected boolean usePadding = true;

    public LinearWithLineLayout(Context context) {
        this(context, null);
    }

    public LinearWithLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected int mLinePaddingLeft;
    protected int mLinePaddingRight;
    /**
     * Decides whether onDraw applies mLinePaddingLeft and mLinePaddingRight. Without it, the strip
     * spans the full width.
     */
    private final boolean hasLinePadding;

    public LinearWithLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ob = context.obtainStyledAttributes(attrs, R.styleable.LinearWithLineLayout);
        //上面绘制线条 还是下面绘制线条
        mLineGravity = ob.getInt(R.styleable.LinearWithLineLayout_layout_line_gravity, 0);
        //是否有边距
        hasLinePadding = ob.getBoolean(R.styleable.LinearWithLineLayout_hasLinePadding, false);
        //线的高度
        mLineHeight = ob.getDimensionPixelSize(R.styleable.LinearWithLineLayout_layout_line_height, mLineHeight);
        //left边距
        mLinePaddingLeft = ob.getDimensionPixelSize(R.styleable.LinearWithLineLayout_layout_line_padding_left, 0);
        //右边距
        mLinePaddingRight = ob.getDimensionPixelSize(R.styleable.LinearWithLineLayout_layout_line_padding_right, 0);
        //边距，全部设置
        int temp = ob.getDimensionPixelSize(R.styleable.LinearWithLineLayout_layout_line_padding, 0);
        // The shared padding attribute overrides both sides only when it is non-zero. For example,
        // left=4 and padding=8 gives 8 on both sides, while padding=0 keeps the separate left and
        // right values.
        if (temp != 0) {
            mLinePaddingLeft = mLinePaddingRight = temp;
        }
        ob.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG
                | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xffeeeeee);
        // A LinearLayout is a ViewGroup and normally skips onDraw. Without this call the strip
        // would never be painted.
        setWillNotDraw(false);
        // This must run after mLineGravity and mLineHeight have been read, because the padding it
        // adds depends on both.
        refreshLinePadding();
    }

    /**
     * Adds mLineHeight on top of the existing padding rather than setting an absolute value, so
     * each call adds it again. For example, a top padding of 10 with a line height of 2 becomes
     * 12, and a second call makes it 14.
     */
    protected void refreshLinePadding() {
        // 0 表示线在顶部，其他值表示线在底部
        setPadding(getPaddingLeft(), mLineGravity == 0 ? getPaddingTop() + mLineHeight : getPaddingTop(),
                getPaddingRight(), mLineGravity == 0 ? getPaddingBottom() : getPaddingBottom() + mLineHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A zero or negative thickness draws nothing, which also avoids an inverted rectangle.
        if (isShowLine && mLineHeight > 0) {
            // For a bottom line, the strip covers the last mLineHeight pixels. For example, with a
            // view height of 100 and a line height of 2, it runs from y=98 to y=100; a top line
            // runs from y=0 to y=2.
            int height = getHeight() - mLineHeight;
            int height2 = getHeight();
            if (mLineGravity == 0) {
                height = 0;
                height2 = mLineHeight;
            }

            // The horizontal range shrinks only when hasLinePadding is set. For example, with a
            // width of 300 and insets of 16 and 16, the strip runs from x=16 to x=284.
            canvas.drawRect(hasLinePadding?mLinePaddingLeft:0, height,
                    getWidth() - (hasLinePadding ? mLinePaddingRight : 0), height2, mPaint);
        }
    }

    /**
     * Returns early when nothing changed; otherwise it repaints only and does not call
     * refreshLinePadding.
     */
    public void setGravityAndHeight(int gravity, int height) {
        if (mLineGravity == gravity && mLineHeight == height) return;
        mLineGravity = gravity;
        mLineHeight = height;
        invalidate();
    }
}
