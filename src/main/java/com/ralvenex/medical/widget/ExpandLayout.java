/*
 * Animates its own layout height between 0 and the measured height of its content, and sets itself
 * to GONE when collapsed. toggleExpand flips the state at once while a ValueAnimator writes each
 * frame's height into the layout params. When the animation ends, the height goes back to
 * wrap_content. Height changes need layout params, so nothing is resized before the view has a
 * parent.
 */
package com.ralvenex.medical.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 可展开/收起的布局：收起时高度为 0 并隐藏，展开时恢复内容高度，切换时以高度动画过渡
 */
public class ExpandLayout extends FrameLayout {

    private static final long DURATION = 200;

    private boolean isExpand = true;
    private ValueAnimator mAnimator;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the state at once, without animation.
     */
    public void initExpand(boolean isExpand) {
        // Ending a running animation runs its end listener first, which would otherwise overwrite
        // the state set here.
        cancelAnimation();
        this.isExpand = isExpand;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setVisibility(isExpand ? View.VISIBLE : View.GONE);
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Flips the state at once (isExpand reports the new state) and animates the height towards it.
     */
    public void toggleExpand() {
        cancelAnimation();
        isExpand = !isExpand;
        int contentHeight = measureContentHeight();
        // A GONE view's getHeight can be stale, so a collapsed layout always grows from 0.
        int from = getVisibility() == View.VISIBLE ? getHeight() : 0;
        int to = isExpand ? contentHeight : 0;
        // Made visible before animating so that an expand from 0 can be seen growing; a collapse
        // to 0 is hidden only in the end listener.
        setVisibility(View.VISIBLE);
        mAnimator = ValueAnimator.ofInt(from, to).setDuration(DURATION);
        mAnimator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Back to wrap_content, so later content changes resize the layout.
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                setVisibility(isExpand ? View.VISIBLE : View.GONE);
            }
        });
        // Pins the start height before the first frame, so collapsing 120px of content animates
        // 120 → 0 instead of jumping.
        setHeight(from);
        mAnimator.start();
    }

    private int measureContentHeight() {
        // Before the first layout the width is 0, so the parent's width is used instead; with
        // neither, the content is measured at width 0.
        int width = getWidth() > 0 ? getWidth()
                : getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) return;
        params.height = height;
        setLayoutParams(params);
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            // end() jumps to the final frame; the listener then fixes height and visibility.
            mAnimator.end();
            mAnimator = null;
        }
    }
}
