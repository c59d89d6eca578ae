/*
 * A process-wide singleton overlay that covers the current activity's content view with a
 * full-screen loading layout. Every public showLoading variant funnels onto the main thread into
 * the private showLoading(long), which builds or reuses the overlay and may schedule an automatic
 * hide. hideLoading always hides through the 200 ms delayed hideRunnable. rootView and decorView
 * are the shared state: they are set while the overlay is shown and cleared by hideRunnable.
 */
package com.ralvenex.medical.app;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.R;

/**
 * 加载框
 */
public class LoadingDialog implements View.OnClickListener {

    private static final LoadingDialog INSTANCE = new LoadingDialog();

    private FrameLayout rootView;
    private ViewGroup decorView;
    private Handler mHandler;
    /**
     * Detaches the overlay and drops both view references, so the activity is not held after
     * hiding.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (decorView != null && rootView != null) {
                decorView.removeView(rootView);
            }
            decorView = null;
            rootView = null;
        }
    };

    public static LoadingDialog get() {
        return INSTANCE;
    }

    private LoadingDialog() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void showLoading() {
        // By default the overlay hides itself after 30000 ms if nobody calls hideLoading.
        showLoading(false, 30 * 1000);
    }

    public void showLoading(boolean immediate) {
        // A delay of 0 schedules no auto-hide, so the overlay stays until hideLoading is called.
        showLoading(immediate, 0);
    }

    public void showLoading(boolean immediate, long delayMillis) {
        // Views may only be touched on the main thread, so calls from other threads are posted to
        // the main-looper handler.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showLoading(delayMillis);
        } else {
            mHandler.post(() -> showLoading(delayMillis));
        }
    }

    private void showLoading(long delayMillis) {
        // A negative delay is treated as a hide request.
        if (delayMillis < 0) {
            hideLoading();
            return;
        }
        // Cancels a pending delayed hide: if hideLoading was called 100 ms earlier, its 200 ms
        // removal is dropped and the overlay stays.
        mHandler.removeCallbacks(hideRunnable);

        Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }

        decorView = (ViewGroup) currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }

        // The overlay's context is tied to one activity, so a new one is built whenever the
        // current activity differs.
        if (rootView == null || rootView.getContext() != currentActivity) {
            rootView = new FrameLayout(currentActivity);
            rootView.setLayoutParams(getRootLayoutParams());
            rootView.setId(R.id.dialog_root);
            View contentView = View.inflate(currentActivity, R.layout.layout_loading, null);
            rootView.addView(contentView);
            // Being clickable makes the overlay swallow touches, so views underneath can't be
            // tapped while loading.
            rootView.setClickable(true);
            // Any key-up starts a hide. Because removal waits 200 ms, isShowing is still true at
            // this point, so the back key is consumed rather than closing the activity.
            rootView.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    hideLoading();
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (isShowing()) {
                            return true;
                        }
                    }
                }
                return false;
            });

        }

        // A view can have only one parent, and addView would throw if it were still attached
        // elsewhere.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        decorView.addView(rootView);

        if (delayMillis > 0) {
            mHandler.postDelayed(this::hideLoading, delayMillis);
        }
    }

    public void hideLoading() {
        // Clears every pending post, including queued shows and the auto-hide timer, before
        // scheduling the removal.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(hideRunnable, 200);
    }

    private ViewGroup.LayoutParams getRootLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Showing means the overlay exists and is attached to a parent.
     */
    public boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }
}
