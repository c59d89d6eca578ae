/*
 * Separates rows of a vertical list: getItemOffsets reserves lineHeight px below every row except
 * the last, and onDraw fills that strip with the paint color behind the rows. Both go through
 * isLast, so a line is drawn only where space was reserved.
 */
package com.ralvenex.medical.widget.itemdecoration.linear;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的分割线：相邻两项之间画一条指定颜色和高度（px）的线，最后一项之后不画
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mLineHeight;

    /**
     * A 1 px light gray line.
     */
    public LineItemDecoration() {
        this(1);
    }

    public LineItemDecoration(int lineHeight) {
        this(0xffeeeeee, lineHeight);
    }

    /**
     * A transparent color turns the line into a plain gap of lineHeight px.
     */
    public LineItemDecoration(int color, int lineHeight) {
        mLineHeight = lineHeight;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(view, parent, state)) {
            outRect.set(0, 0, 0, mLineHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A fully transparent color skips drawing, but the offsets still leave the gap.
        if (mPaint.getAlpha() == 0) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the line under its row while item animations move it.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mLineHeight, mPaint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, a view being removed, counts as last, so it gets neither gap nor line; the
        // item count comes from State, so it matches the layout in progress.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }
}
