/*
 * Lays tabs out in one horizontal row, each with an equal share of the width, and keeps the index
 * of the selected tab. Every tab added through addItem routes its clicks to setCurrentItem, which
 * flips the selected state of the old and new tab and then notifies the listener. The position
 * starts at 0, so the first tab added is the selected one.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏：等分排列 BottomBarTab，第一个加入的 Tab 默认选中，点击切换并回调 OnTabSelectedListener
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        int position = mTabs.size();
        // The position is captured when the tab is added, so tab indexes follow the order of the
        // addItem calls.
        tab.setOnClickListener(v -> setCurrentItem(position));
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // Width 0 with weight 1 splits the row evenly; for example, four tabs each take a quarter
        // of it.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Selecting the current tab again reports onTabReselected only. A position outside the tabs is
     * ignored.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= mTabs.size()) return;
        if (position == mCurrentPosition) {
            if (mListener != null) mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            // The listener gets onTabSelected, with both indexes, before onTabUnselected for the
            // old tab.
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public BottomBarTab getItem(int position) {
        return position < 0 || position >= mTabs.size() ? null : mTabs.get(position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
