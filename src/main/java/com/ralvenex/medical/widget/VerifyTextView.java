package com.ralvenex.medical.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 获取短信验证码按钮：验证码发送成功后调用 startDownTimer() 开始 60 秒倒计时，倒计时期间不可点击
 */
public class VerifyTextView extends AppCompatTextView {

    private static final int COUNT_DOWN_SECONDS = 60;

    private CountDownTimer mTimer;

    public VerifyTextView(Context context) {
        this(context, null);
    }

    public VerifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public VerifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows "60s", "59s", … and then "重新获取", when the view is enabled again. A second call
     * restarts the count.
     */
    public void startDownTimer() {
        cancelTimer();
        setEnabled(false);
        setText(COUNT_DOWN_SECONDS + "s");
        mTimer = new CountDownTimer(COUNT_DOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, so the first tick still reads 60s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText("重新获取");
                setEnabled(true);
            }
        };
        mTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The screen is gone; the timer must not keep the view alive.
        cancelTimer();
        super.onDetachedFromWindow();
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
