package com.ralvenex.medical.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * 通用弹窗：由 Builder 设置内容布局、位置、边距、进入动画和点击回调，contentView 即内容布局的根 View
 */
public class BaseDialog extends Dialog {

    /**
     * The inflated content (or the view given to setContentView), without the margin wrapper.
     */
    public View contentView;

    private final int mAnimationGravity;

    private BaseDialog(Builder builder) {
        super(builder.mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAnimationGravity = builder.mAnimationGravity;
        // A full-screen window spans the screen and places the content by gravity inside it; match
        // parent also stretches the content to the full height.
        int windowHeight = builder.isFullScreen || builder.isMatchParent
                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        int contentHeight = builder.isMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;

        // The root fills the window width; the inner margins are its padding. A tap on that
        // margin counts as a tap outside the content.
        FrameLayout root = new FrameLayout(builder.mContext);
        root.setPadding(dp(builder.mContext, builder.mMargins[0]), dp(builder.mContext, builder.mMargins[1]),
                dp(builder.mContext, builder.mMargins[2]), dp(builder.mContext, builder.mMargins[3]));
        if (builder.mBackgroundColorRes != 0) {
            root.setBackgroundColor(ContextCompat.getColor(builder.mContext, builder.mBackgroundColorRes));
        }
        if (builder.isRootCanClick && builder.isOutSideCancelable) {
            root.setOnClickListener(v -> dismiss());
        }

        contentView = builder.mContentView != null ? builder.mContentView
                : LayoutInflater.from(builder.mContext).inflate(builder.mContentRes, root, false);
        // Taps on the content's blank area must not reach the root.
        contentView.setClickable(true);
        FrameLayout.LayoutParams params = builder.mParams != null ? builder.mParams
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, contentHeight);
        if (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            params.gravity = builder.mGravity;
        }
        root.addView(contentView, params);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight));

        if (builder.mClickListener != null) {
            bindClickListener(contentView, builder.mClickListener);
        }
        // In this order: allowing outside cancel would otherwise turn back cancel on again.
        setCanceledOnTouchOutside(builder.isOutSideCancelable);
        setCancelable(builder.isBackCancelable);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, windowHeight);
            window.setGravity(builder.mGravity);
            if (builder.isFullScreen) {
                // The window may also cover the status bar area.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) contentView.findViewById(id);
    }

    /**
     * Shows the dialog when hidden, dismisses it when showing.
     */
    public void toggle() {
        if (isShowing()) {
            dismiss();
        } else {
            show();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startEnterAnimation();
    }

    /**
     * Slides the content in from the animation gravity's side, or fades it in for CENTER. No
     * animation gravity, no animation.
     */
    private void startEnterAnimation() {
        if (mAnimationGravity == Gravity.NO_GRAVITY) return;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        switch (Gravity.getAbsoluteGravity(mAnimationGravity, contentView.getLayoutDirection())) {
            case Gravity.BOTTOM:
                contentView.setTranslationY(metrics.heightPixels);
                break;
            case Gravity.TOP:
                contentView.setTranslationY(-metrics.heightPixels);
                break;
            case Gravity.RIGHT:
                contentView.setTranslationX(metrics.widthPixels);
                break;
            case Gravity.LEFT:
                contentView.setTranslationX(-metrics.widthPixels);
                break;
            default:
                contentView.setAlpha(0f);
                break;
        }
        contentView.animate().translationX(0).translationY(0).alpha(1f).setDuration(250).start();
    }

    /**
     * Every view with an id that is a leaf or clickable reports its clicks; lists are left alone.
     */
    private void bindClickListener(View view, OnClickListener listener) {
        if (view instanceof RecyclerView || view instanceof AdapterView) return;
        if (view.getId() != View.NO_ID && (view.isClickable() || !(view instanceof ViewGroup)) && view != contentView) {
            view.setOnClickListener(v -> listener.onClick(this, v));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClickListener(group.getChildAt(i), listener);
            }
        }
    }

    private static int dp(Context context, int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }

    public static class Builder {
        private final Context mContext;
        private int mContentRes;
        private View mContentView;
        private FrameLayout.LayoutParams mParams;
        private int mGravity = Gravity.CENTER;
        private int mAnimationGravity = Gravity.NO_GRAVITY;
        private final int[] mMargins = new int[4];
        private OnClickListener mClickListener;
        private boolean isOutSideCancelable = true;
        private boolean isBackCancelable = true;
        private boolean isRootCanClick = true;
        private boolean isFullScreen;
        private boolean isMatchParent;
        private int mBackgroundColorRes;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentRes(int layoutRes) {
            mContentRes = layoutRes;
            return this;
        }

        public Builder setContentView(View view) {
            mContentView = view;
            return this;
        }

        /**
         * Layout params of the content inside the margins; a params gravity, if set, wins over
         * setGravity.
         */
        public Builder setParams(FrameLayout.LayoutParams params) {
            mParams = params;
            return this;
        }

        public Builder setGravity(int gravity) {
            mGravity = gravity;
            return this;
        }

        /**
         * The side the content slides in from (CENTER fades in).
         */
        public Builder setAnimationGravity(int gravity) {
            mAnimationGravity = gravity;
            return this;
        }

        /**
         * Margins around the content, in dp.
         */
        public Builder setInnerMargin(int left, int top, int right, int bottom) {
            mMargins[0] = left;
            mMargins[1] = top;
            mMargins[2] = right;
            mMargins[3] = bottom;
            return this;
        }

        public Builder setOnClickListener(OnClickListener listener) {
            mClickListener = listener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            isOutSideCancelable = cancelable;
            return this;
        }

        public Builder setBackCancelable(boolean cancelable) {
            isBackCancelable = cancelable;
            return this;
        }

        /**
         * false: a tap on the margin around the content does not dismiss.
         */
        public Builder setRootCanClick(boolean canClick) {
            isRootCanClick = canClick;
            return this;
        }

        /**
         * The window covers the whole screen (status bar area included); the content keeps its
         * size and sits by gravity.
         */
        public Builder setFullScreen(boolean fullScreen) {
            isFullScreen = fullScreen;
            return this;
        }

        /**
         * The content fills the screen height as well.
         */
        public Builder setMatchParent() {
            isMatchParent = true;
            return this;
        }

        /**
         * A color resource drawn behind the content and its margins.
         */
        public Builder setBackGroundColor(int colorRes) {
            mBackgroundColorRes = colorRes;
            return this;
        }

        public BaseDialog create() {
            return new BaseDialog(this);
        }
    }
}
