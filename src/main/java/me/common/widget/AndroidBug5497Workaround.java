/*
 * On every global layout, compares the window's visible height with the root view's height; when
 * they differ by more than a quarter of the root height the content child is set to the visible
 * height, otherwise back to MATCH_PARENT.
 */
package me.common.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面中 adjustResize 无效（Android bug 5497）时，让内容高度跟随软键盘变化。
 * Pass the content view (android.R.id.content); its first child is resized to the visible area.
 */
public class AndroidBug5497Workaround {

    private final View mChild;
    private final ViewGroup.LayoutParams mChildParams;
    /**
     * Starts at 0, so the first layout with a positive visible height always applies a height.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(View content) {
        if (content instanceof FrameLayout && ((FrameLayout) content).getChildCount() > 0) {
            new AndroidBug5497Workaround(((FrameLayout) content).getChildAt(0));
        }
    }

    private AndroidBug5497Workaround(View child) {
        mChild = child;
        mChildParams = child.getLayoutParams();
        child.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChild.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // An unchanged visible height returns early, which also stops the requestLayout below from
        // re-triggering this listener endlessly.
        if (usableHeightNow <= 0 || usableHeightNow == mUsableHeightPrevious) return;
        int fullHeight = mChild.getRootView().getHeight();
        int heightDifference = fullHeight - usableHeightNow;
        // Root 1920 px with 1100 visible: difference 820 exceeds 480, so the child becomes 1100
        // px; with 1850 visible the difference is 70 and it returns to MATCH_PARENT.
        if (heightDifference > fullHeight / 4) {
            // Keyboard shown: shrink to the visible area.
            mChildParams.height = fullHeight - heightDifference;
        } else {
            mChildParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChild.requestLayout();
        mUsableHeightPrevious = usableHeightNow;
    }
}
