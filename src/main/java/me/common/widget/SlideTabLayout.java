/*
 * Shows a horizontal scroll view holding a LinearLayout of TextView tabs, one per title, with an
 * indicator bar drawn under the current page's tab. setViewPager installs a FragmentPagerAdapter
 * over the fragments and titles, registers a page listener, then builds the tabs; tapping a tab
 * sets the pager's item. While the pager scrolls, onPageScrolled stores the page and offset so
 * onDraw can slide the bar between tab centres. onPageSelected restyles the tabs and scrolls the
 * chosen one toward the middle. setViewPager must run first, since the tab click handlers and
 * addTabs read mViewPager.
 */
package me.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import me.common.utils.DeviceUtils;

/**
 * 可滑动的标签栏：每个标题一个标签，选中标签下方有指示条，与 ViewPager 联动。
 * Tabs share the width equally when they fit, and scroll when they do not.
 */
public class SlideTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xff238ceb;
    private static final int COLOR_NORMAL = 0xff666666;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorWidth;
    private final int mIndicatorHeight;
    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mPositionOffset;

    public SlideTabLayout(Context context) {
        this(context, null);
    }

    public SlideTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the container to this view's width when its tabs are narrower,
        // so the weight of 1 on each tab shares the spare width equally. Wider content keeps its
        // own size and scrolls.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; without this line the indicator would never be
        // drawn.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorWidth = DeviceUtils.dipToPX(context, 20);
        mIndicatorHeight = DeviceUtils.dipToPX(context, 2);
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * 为 ViewPager 设置由 fragments 组成的适配器，并按 titles 建立标签（两者按下标对应）。
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity,
                             ArrayList<? extends Fragment> fragments) {
        mViewPager = viewPager;
        // getItem and getPageTitle index fragments and titles by the same position while getCount
        // uses fragments.size(), so titles needs at least as many entries as fragments. The tabs
        // themselves are built from titles.
        viewPager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left one of the two pages on screen, and positionOffset runs
                // from 0 to 1 as the next page moves in; onDraw uses both.
                mCurrentTab = position;
                mPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
                scrollToTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This runs after mViewPager is set and the adapter is installed, because addTabs reads
        // the pager's current item.
        addTabs(titles);
    }

    private void addTabs(String[] titles) {
        // Removing the old tabs first lets setViewPager be called again without doubling them.
        mTabsContainer.removeAllViews();
        int padding = DeviceUtils.dipToPX(getContext(), 15);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            // Each tab's listener captures its own final copy of i.
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts the indicator and the tab styling at the pager's current item with no offset,
        // before any scroll callback arrives.
        mCurrentTab = mViewPager.getCurrentItem();
        mPositionOffset = 0;
        updateTabSelection(mCurrentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    private void scrollToTab(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Example: a tab at left 500 and 100 wide, in a 400-wide view, scrolls to 500 - 150 =
            // 350, which puts it in the middle. The scroll view keeps the value within its scroll
            // range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) return;
        float center = (tab.getLeft() + tab.getRight()) / 2f;
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Example: tab centres at 50 and 150 with offset 0.25 give 50 + 100*0.25 = 75, so the bar
        // follows the swipe. On the last tab there is no next child, and the bar stays at that
        // tab's centre.
        if (next != null && mPositionOffset > 0) {
            center += ((next.getLeft() + next.getRight()) / 2f - center) * mPositionOffset;
        }
        // The bar is mIndicatorHeight tall, sits on the inner edge of the bottom padding, and is
        // mIndicatorWidth wide around the centre.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - mIndicatorWidth / 2f, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2f, bottom, mIndicatorPaint);
    }
}
