/* Stand-in for FlexboxLayout (com.google.android.flexbox): a row layout, children left to right with their
 * margins, top-aligned in each line; with FlexWrap.WRAP a child that doesn't fit starts a new line, and the
 * space left in a line is shared among its children by their flex grow. No XML attributes are read. */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the children out in rows during measure and stores each child's offset in its LayoutParams
 * for onLayout to apply. Unlike the library, it has no settings for direction, justification or
 * order, and it never shrinks children. With NOWRAP, a row wider than the view overflows, where
 * the library would shrink items by their flex shrink, which is 1 by default.
 */
public class FlexboxLayout extends ViewGroup {

    private int flexWrap = FlexWrap.NOWRAP;

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        List<View> line = new ArrayList<>();
        int lineWidth = 0, y = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            int w = outerWidth(child);
            if (flexWrap == FlexWrap.WRAP && bounded && !line.isEmpty() && lineWidth + w > maxWidth) {
                y += placeLine(line, bounded ? maxWidth - lineWidth : 0, y, heightMeasureSpec);
                widest = Math.max(widest, lineWidth);
                line.clear();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        widest = Math.max(widest, lineWidth);
        y += placeLine(line, bounded ? maxWidth - lineWidth : 0, y, heightMeasureSpec);
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private static int outerWidth(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    /** Grows the line's children into the free width, notes their positions, returns the line height. */
    private int placeLine(List<View> line, int free, int top, int heightMeasureSpec) {
        float grow = 0;
        for (View child : line) grow += ((LayoutParams) child.getLayoutParams()).flexGrow;
        int x = 0, height = 0;
        for (View child : line) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (free > 0 && grow > 0 && lp.flexGrow > 0) {
                int width = child.getMeasuredWidth() + (int) (free * lp.flexGrow / grow);
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom()
                                + lp.topMargin + lp.bottomMargin, lp.height));
            }
            lp.x = x + lp.leftMargin;
            lp.y = top + lp.topMargin;
            x += outerWidth(child);
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.x, top = getPaddingTop() + lp.y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        float flexGrow;
        int x;
        int y;

        public LayoutParams(Context c, AttributeSet attrs) {
            // Only the size and margins are read from XML. The library's constructor also reads
            // app:layout_flexGrow and the other flex attributes, so in this stub a flex grow set
            // in XML stays 0.
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            if (source instanceof LayoutParams) flexGrow = ((LayoutParams) source).flexGrow;
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
