/*
 * Wraps a PopupWindow configured through PopupWindowBuilder: the builder writes this object's
 * fields, create builds the PopupWindow from them, and showAsDropDown shows it. While shown it can
 * dim the host activity's window; the dismiss callback restores full opacity and then calls the
 * caller's listener. create must run before showing or dismissing, since mPopupWindow stays null
 * until then.
 */
package me.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * PopupWindow 的封装，由 {@link PopupWindowBuilder} 创建，e.g.
 * new CustomPopWindow.PopupWindowBuilder(context).size(w, h).setView(layoutId).create().showAsDropDown(anchor)
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    /**
     * Window alpha applied while the popup is shown with background dimming on.
     */
    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    /**
     * Builder defaults: WRAP_CONTENT size, dismiss on outside touch, no dimming.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mOutsideTouchableDismiss = true;
    private boolean mBackgroundDark;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        // With dimming off setBackgroundAlpha returns at once, so the window is never touched.
        setBackgroundAlpha(mBackgroundDark ? DARK_ALPHA : 1f);
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        // Dismissing fires onDismiss below, which undoes the dimming.
        mPopupWindow.dismiss();
    }

    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss();
        }
    }

    private CustomPopWindow build() {
        // mContentView stays null unless setView was called on the builder.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        if (mOutsideTouchableDismiss) {
            // A background is needed for touches outside to reach the window and dismiss it.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        } else {
            // With outside dismissing off the popup is neither focusable nor outside-touchable, so
            // touches outside do not close it.
            mPopupWindow.setFocusable(false);
            mPopupWindow.setOutsideTouchable(false);
        }
        // This object listens itself so it can restore the window alpha before forwarding to the
        // caller's listener.
        mPopupWindow.setOnDismissListener(this);
        return this;
    }

    /**
     * Dims the host activity's window while the popup is shown (enableBackgroundDark).
     */
    private void setBackgroundAlpha(float alpha) {
        // Also guards the restore in onDismiss, so an undimmed popup never changes the activity's
        // window.
        if (!mBackgroundDark) return;
        Activity activity = findActivity(mContext);
        if (activity == null) return;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    private static Activity findActivity(Context context) {
        // Unwraps base contexts, e.g. a ContextThemeWrapper around an activity; an application
        // context ends in null and no dimming.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mWindow;

        public PopupWindowBuilder(Context context) {
            mWindow = new CustomPopWindow(context);
        }

        /**
         * 内容布局，以 FrameLayout 为父布局加载，根布局的 layout 参数保留。
         */
        public PopupWindowBuilder setView(@LayoutRes int layoutId) {
            mWindow.mContentView = LayoutInflater.from(mWindow.mContext)
                    .inflate(layoutId, new FrameLayout(mWindow.mContext), false);
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWindow.mWidth = width;
            mWindow.mHeight = height;
            return this;
        }

        /**
         * 点击外部是否关闭（默认是）
         */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean dismiss) {
            mWindow.mOutsideTouchableDismiss = dismiss;
            return this;
        }

        /**
         * 显示时是否将背景变暗（默认否）
         */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mWindow.mBackgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mWindow.mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            // Each builder wraps one CustomPopWindow, so calling create again replaces its
            // PopupWindow.
            return mWindow.build();
        }
    }
}
