/*
 * Draws one dot per ViewPager page in a row centred in the view, painting the dot at mCurrent in
 * the selected colour and the rest in the normal colour. setUpWithViewPager stores the count and
 * the pager's current page, then adds a page-change listener that updates mCurrent and redraws.
 * onMeasure sizes the view from the count, radius and spacing, and onDraw centres a row of that
 * same width. Until setUpWithViewPager runs, mCount is zero and nothing is drawn.
 */
package me.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import me.common.utils.DeviceUtils;

/**
 * ViewPager 圆点指示器：当前页为实心高亮点。
 */
public class IndicatorView extends View {

    private static final int COLOR_SELECTED = 0xff238ceb;
    private static final int COLOR_NORMAL = 0xffcccccc;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRadius;
    private final int mSpacing;
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radius and spacing are computed once here and shared by onMeasure and onDraw.
        mRadius = DeviceUtils.dipToPX(context, 3);
        mSpacing = DeviceUtils.dipToPX(context, 8);
    }

    /**
     * 绑定 ViewPager，count 为圆点个数；圆点跟随翻页。
     */
    public void setUpWithViewPager(ViewPager viewPager, int count) {
        mCount = count;
        mCurrent = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrent = position;
                invalidate();
            }
        });
        // The dot count changes the measured width, so the view must be laid out again; invalidate
        // alone would redraw at the old size.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots with a 6 px radius and 16 px spacing give 3*12 + 2*16 = 68 px plus
        // padding. Math.max keeps a count of zero from subtracting one spacing.
        int width = getPaddingLeft() + getPaddingRight() + mCount * 2 * mRadius + Math.max(mCount - 1, 0) * mSpacing;
        int height = getPaddingTop() + getPaddingBottom() + 2 * mRadius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCount <= 0) return;
        int content = mCount * 2 * mRadius + (mCount - 1) * mSpacing;
        // The row is centred in the actual width, so any extra width from the measure spec is
        // split evenly on both sides. x starts at the centre of the first dot.
        float x = (getWidth() - content) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // If mCurrent is outside 0..mCount-1, every dot is drawn unselected.
            mPaint.setColor(i == mCurrent ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mSpacing;
        }
    }
}
