/*
 * Shows an AppCompatEditText that swaps its right compound drawable for a drawn clear button while
 * the field is focused, enabled and non-empty, and puts back the right drawable it had at
 * construction otherwise. updateClearButton recomputes this after each text change, focus change
 * and setEnabled call, and mClearShown lets it skip redundant swaps. Releasing a touch over the
 * button's strip empties the text. getPhoneCheckInfo returns a message for an empty or rejected
 * phone number, or an empty string when RegUtils accepts it.
 */
package me.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import me.common.utils.DeviceUtils;
import me.common.utils.RegUtils;

/**
 * 带清除按钮的输入框：有焦点、可用且有文字时右侧显示清除按钮，点击清空；另提供手机号校验。
 */
public class XEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private Drawable mRightDrawable;
    /**
     * mClearShown records which drawable is on the right now, so it changes only together with
     * setCompoundDrawables.
     */
    private boolean mClearShown;

    public XEditText(Context context) {
        super(context);
        init();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Whatever the layout put on the right comes back while the clear button is hidden.
        mRightDrawable = getCompoundDrawables()[2];
        int size = DeviceUtils.dipToPX(getContext(), 16);
        mClearDrawable = new ClearDrawable();
        // setCompoundDrawables uses the drawable's bounds as they are, so the 16 dp square must be
        // set here or the button would have empty bounds.
        mClearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
            }
        });
        // Sets the starting state now that both drawables exist; any calls made from the super
        // constructor returned early.
        updateClearButton();
    }

    /**
     * 手机号校验结果：空时为输入框的提示文字（无提示时为"请输入手机号"），格式不对时为"请输入正确的手机号"，
     * 正确时为""。
     */
    public String getPhoneCheckInfo() {
        String phone = getText() == null ? "" : getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CharSequence hint = getHint();
            return TextUtils.isEmpty(hint) ? "请输入手机号" : hint.toString();
        }
        if (!RegUtils.isMobileSimple(phone)) {
            return "请输入正确的手机号";
        }
        return "";
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearButton();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateClearButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so the down and move events still reach the EditText as
        // usual.
        if (mClearShown && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit strip runs from the drawable's left edge to the view's right edge, at any
            // height. Example: a 300 px wide view with 20 px right padding and a 48 px drawable
            // accepts x from 232 to 300.
            int clearLeft = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= clearLeft && event.getX() <= getWidth()) {
                // Clearing fires afterTextChanged, which hides the button. Returning true keeps
                // the EditText from also handling this release.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearButton() {
        // Called from the super constructor (setText) before init has run.
        if (mClearDrawable == null) return;
        boolean show = isFocused() && isEnabled() && length() > 0;
        // Returning when nothing changed avoids setting the compound drawables again on every
        // keystroke.
        if (show == mClearShown) return;
        mClearShown = show;
        // The left, top and bottom drawables are read back from the current state, so only the
        // right slot changes.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : mRightDrawable, drawables[3]);
    }

    /**
     * 灰色圆底白色叉
     */
    private static class ClearDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The grey circle fills the smaller side of the bounds. For the 16 px square, r is 8,
            // the cross stroke is 1.6 and each arm reaches 3.2 from the centre on both axes.
            float r = Math.min(b.width(), b.height()) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xffcccccc);
            canvas.drawCircle(cx, cy, r, mPaint);
            mPaint.setColor(0xffffffff);
            mPaint.setStrokeWidth(r / 5f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, mPaint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, because the corners of the square outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
