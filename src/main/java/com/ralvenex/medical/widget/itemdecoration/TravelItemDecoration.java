/*
 * Draws month headers over a list of income detail entries held by a quick adapter. getItemOffsets
 * reserves a header band above each row that isGroupStart marks, and onDraw paints that band gray
 * with the row's date text. Both read the adapter's current data on every pass, so changing the
 * list needs only a relayout. Headers scroll with their rows and are drawn only while the row is
 * attached.
 */
package com.ralvenex.medical.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvenex.medical.mvp.model.entity.NurseIncomeDetailEntity;

import java.util.List;

/**
 * 收支明细按月分组：每月第一条记录上方画出“yyyy年MM月”的分组头
 */
public class TravelItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Source of the rows; its data list is indexed directly with RecyclerView adapter positions.
     */
    private final BaseQuickAdapter<NurseIncomeDetailEntity, ?> mAdapter;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeaderHeight;
    private final int mTextLeft;

    /**
     * The adapter is read at layout and draw time, so it may still be empty here.
     */
    public TravelItemDecoration(Context context, BaseQuickAdapter<NurseIncomeDetailEntity, ?> adapter) {
        mAdapter = adapter;
        // Header band height and text inset in px, converted once from dp here.
        mHeaderHeight = dp(context, 36);
        mTextLeft = dp(context, 15);
        mBgPaint.setColor(0xfff5f5f5);
        mTextPaint.setColor(0xff8c8c8c);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only group starts get a top offset; every other row keeps the empty rect RecyclerView
        // passes in.
        if (isGroupStart(parent.getChildAdapterPosition(view))) {
            outRect.set(0, mHeaderHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isGroupStart(position)) continue;
            // The header's bottom edge is the child's top minus its top margin, so the band fills
            // exactly the space reserved by getItemOffsets.
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - mHeaderHeight;
            c.drawRect(left, top, right, bottom, mBgPaint);
            // Text vertically centred in the header.
            float baseline = top + (mHeaderHeight - metrics.bottom - metrics.top) / 2;
            // The header text is the date string of the row that starts the group.
            c.drawText(mAdapter.getData().get(position).getDate(), left + mTextLeft, baseline, mTextPaint);
        }
    }

    /**
     * The first row, and any row whose month differs from the row above (entity equals compares
     * months), starts a group.
     */
    private boolean isGroupStart(int position) {
        List<NurseIncomeDetailEntity> data = mAdapter.getData();
        // NO_POSITION (-1) for views being removed, or a position past the end of a shrunk list,
        // gives no header instead of an index error.
        if (position < 0 || position >= data.size()) return false;
        return position == 0 || !data.get(position).equals(data.get(position - 1));
    }

    /**
     * Rounds to the nearest px, e.g. 36 dp at density 2 gives 72 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }
}
