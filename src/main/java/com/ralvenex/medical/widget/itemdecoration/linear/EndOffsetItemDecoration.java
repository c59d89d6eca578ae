/*
 * Adds a fixed px gap after every item, including the last: on the right in horizontal
 * LinearLayoutManager lists and at the bottom otherwise.
 */
package com.ralvenex.medical.widget.itemdecoration.linear;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 每一项末端（纵向为底部，横向为右侧）留出固定的间距（px）
 */
public class EndOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOffset;

    public EndOffsetItemDecoration(int offset) {
        mOffset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager is a LinearLayoutManager too, so horizontal grids get right offsets;
        // any other layout manager is treated as vertical.
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            outRect.set(0, 0, mOffset, 0);
        } else {
            outRect.set(0, 0, 0, mOffset);
        }
    }
}
