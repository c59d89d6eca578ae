/*
 * Draws a fixed number of code cells and fills them with digits, typed either on the system
 * keyboard or on a bottom number-pad dialog. Keyboard keys pass through InputDelConnection to
 * onKey, and pad taps call setText directly, so both paths end in setText. setText cuts the code
 * to the cell count, updates isComplete, repaints the changed cell and notifies the listener.
 * onDraw reads mText and the cell geometry that initItemParams computes once on the first measure,
 * so cell sizes follow the width of that first measurement.
 */
package com.ralvenex.medical.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.widget.itemdecoration.grid.GridSpacingItemDecoration;

import java.util.Arrays;

@SuppressLint("AppCompatCustomView")
public class InputCodeView extends TextView implements View.OnKeyListener {


    private OnCompleteListener listener;

    /**
     * True when the style attribute is 0 (the default), which draws each cell as a filled box;
     * otherwise one outlined box with separators is drawn.
     */
    private boolean isRect;//矩形/下划线
    private boolean isComplete;
    private float mItemMargin;
    /**
     * Horizontal offset that centres the cells; it stays 0 unless initItemParams had to shrink
     * them.
     */
    private float mDrawStart;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private BaseDialog mPwdDialog;
    private Bitmap mItemBitmap;
    private int mTextType;
    private int mTextHeight;
    private int mItemCount;
    /**
     * The value -1 means the cell geometry is not computed yet; onMeasure checks it so that
     * initItemParams runs only once.
     */
    private int mItemWidth = -1;
    /**
     * Reused both as the cell rectangle in onDraw and as the dirty region in setText.
     */
    private Rect mBitmapRect = new Rect();
    private String mText = "";
    private InputMethodManager inputManager;
    private int strokeWidth = ArmsUtils.dip2px(getContext(), 1);
    /**
     * Twelve keys for a 3-column pad: index 9 is a hidden blank, and index 11, the last, is the
     * delete key, whose empty label is never appended.
     */
    private String[] dialogPwdData = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};

    public InputCodeView(Context context) {
        this(context, null);
    }

    public InputCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnKeyListener(this);
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * Reads styleable entries by index, with defaults of a 20dp margin, 6 cells, plain text type
     * and filled style. A preset text longer than the cell count is cut, so "1234567" with 6 cells
     * becomes "123456".
     */
    public void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InputCodeView);
        mItemMargin = array.getDimension(2, ArmsUtils.dip2px(context, 20f));
        mItemCount = array.getInt(1, 6);
        mTextType = array.getInt(6, 0);
        isRect = array.getInt(0, 0) == 0;
        int textColor = array.getColor(4, 0xff222222);
        float textSize = array.getDimension(5,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, Resources.getSystem().getDisplayMetrics()));
        mText = array.getString(3);
        array.recycle();
        if (mText == null) {
            mText = "";
        }
        if (!TextUtils.isEmpty(mText) && mText.length() > mItemCount) {
            mText = mText.substring(0, mItemCount);
        }

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.LINEAR_TEXT_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(textColor);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(0xfff5f6f9);
        Rect rect = new Rect();
        mTextPaint.getTextBounds("1", 0, 1, rect);
        mTextHeight = rect.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mItemWidth == -1) initItemParams();
    }

    /**
     * Starts from 50dp per cell and shrinks the cells only when cells plus margins overflow the
     * padded width. Example at 1px per dp with a 300px width, no padding, 6 cells and a 20px
     * margin: the available width is 300 - 5*20 = 200. Since 6*50 = 300 exceeds it, each cell
     * becomes 33px and mDrawStart = (200 - 198) / 2 = 1.
     */
    private void initItemParams() {
        mItemWidth = ArmsUtils.dip2px(getContext(), 50f);

        float width = getMeasuredWidth() - (mItemCount - 1) * mItemMargin - getPaddingRight() - getPaddingLeft();
        if (mItemWidth * mItemCount > width) {
            mItemWidth = (int) (width / mItemCount);
            mDrawStart = (width - mItemWidth * mItemCount) / 2;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks the keyboard for a numeric password layout, then wraps the framework connection so
        // that key and delete events are routed to onKey.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        return new InputDelConnection(connection, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed; only ACTION_DOWN takes focus and forces the keyboard open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();
            inputManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        }
        return true;
    }

    /**
     * Builds the pad dialog on the first call and reuses it afterwards; each call toggles its
     * visibility.
     */
    private void showPwdDialog() {
        if (mPwdDialog == null) {
            mPwdDialog = new BaseDialog.Builder(getContext())
                    .setContentRes(R.layout.dialog_input_board)
                    .setBackGroundColor(R.color.transparent)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setRootCanClick(false)
                    .create();

            RecyclerView rcvSelectView = mPwdDialog.contentView.findViewById(R.id.rcv_pwd);

            rcvSelectView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rcvSelectView.addItemDecoration(new GridSpacingItemDecoration(3, ArmsUtils.dip2px(getContext(), 10), true));
            new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pwd, Arrays.asList(dialogPwdData)) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    int position = helper.getAdapterPosition();
                    boolean isDeleteItem = position == getItemCount() - 1;

                    // The blank key at index 9 hides both the label and the delete icon, so it
                    // renders as an empty slot.
                    if (position == 9) {
                        helper.setVisible(R.id.tv_text, false);
                        helper.setVisible(R.id.iv_del, false);
                    } else {
                        helper.setVisible(R.id.tv_text, !isDeleteItem);
                        helper.setVisible(R.id.iv_del, isDeleteItem);
                    }
                    helper.setText(R.id.tv_text, item);
                    helper.itemView.setOnClickListener(v -> {
                        // Deleting from an empty code does nothing, and a digit tap dismisses the
                        // dialog once setText reports the code complete.
                        if (helper.getAdapterPosition() == getItemCount() - 1) {//删除
                            if (TextUtils.isEmpty(mText)) {
                                return;
                            }
                            setText(mText.substring(0, mText.length() - 1));
                        } else {
                            if (TextUtils.isEmpty(item)) return;
                            setText(mText + item);
                            if (isComplete) {
                                mPwdDialog.dismiss();
                            }
                        }
                    });
                }
            }.bindToRecyclerView(rcvSelectView);
        }
        mPwdDialog.toggle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isRect) {
            mLinePaint.setStyle(Paint.Style.FILL);
        } else {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(strokeWidth);
            float start = getPaddingLeft() + mDrawStart;
            canvas.drawRect(start, 0, start + mItemWidth * mItemCount + (mItemCount - 1) * mItemMargin, getHeight(), mLinePaint);
        }
        for (int index = 0; index < mItemCount; index++) {
            int left = (int) (index * (mItemWidth + mItemMargin) + getPaddingLeft() + mDrawStart);
            mBitmapRect.set(left, 0, left + mItemWidth, getHeight());
            if (isRect) {
                canvas.drawRect(mBitmapRect, mLinePaint);
            } else {
                if (index < mItemCount - 1) {
                    canvas.drawLine(left + mItemWidth, strokeWidth, left + mItemWidth + strokeWidth, getHeight() - strokeWidth, mLinePaint);
                }
            }

            if (!TextUtils.isEmpty(mText) && mText.length() > (index)) {
                drawText(canvas, mBitmapRect, String.valueOf(mText.charAt(index)));
            } else {
                drawText(canvas, mBitmapRect, "");
            }
        }
    }

    private void drawText(Canvas canvas, Rect rect, String text) {
        Paint.FontMetricsInt metrics = mTextPaint.getFontMetricsInt();
        // Centres the glyph box vertically. With a height of 100, a top of -30 and a bottom of 8,
        // the baseline is (100 - 8 - 30) / 2 + 30 = 61, leaving 31px above and below the text.
        int baseline = (getHeight() - metrics.bottom + metrics.top) / 2 - metrics.top;
        // Any text type other than 0 masks filled cells with an asterisk.
        canvas.drawText(!TextUtils.isEmpty(text) && mTextType != 0 ? "*" : text, rect.centerX(), baseline, mTextPaint);
    }

    /**
     * Because the parameter is a String, calls with String arguments reach this overload rather
     * than TextView's setText.
     */
    public void setText(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }

        if (TextUtils.isEmpty(mText)) {
            mText = "";
        }
        // Completion is judged before truncation, so "1234567" with 6 cells counts as complete and
        // is stored as "123456".
        isComplete = str.length() >= mItemCount;
        if (str.length() >= mItemCount) {
            str = str.substring(0, mItemCount);
        }
        // Repaints only the last cell touched by the change, using the longer of the new and old
        // code. Adding "3" to "12" and deleting "123" back to "12" both give index 2.
        int left = (int) (((Math.max(str.length(), (mText.length()))) - 1) * (mItemWidth + mItemMargin) + getPaddingLeft() + mDrawStart);
        mBitmapRect.set(left, 0, left + mItemWidth, getHeight());
        mText = str;
        invalidate(mBitmapRect);
        // The listener fires and the keyboard is hidden on every call that leaves the code at full
        // length.
        if (isComplete && listener != null) {
            listener.onComplete(mText);
            inputManager.hideSoftInputFromWindow(getWindowToken(), 0); //强制隐藏键盘
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // DEL is handled on key down and digits on key up, so each press changes the code once.
        // Digits are ignored once the code is complete, and KEYCODE_7 appends "7" because digit
        // key codes are consecutive.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (TextUtils.isEmpty(mText)) return true;
                setText(mText.substring(0, mText.length() - 1));
                return true;
            }
        } else {
            if ((keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9)) {
                if (isComplete) return true;
                int value = keyCode - KeyEvent.KEYCODE_0;
                setText(mText + value);
            }
            return false;
        }
        return false;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public String getCode() {
        return mText;
    }

    public boolean isComplete() {
        return isComplete;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Hides the keyboard whenever the window loses focus.
        if (!hasWindowFocus) {
            inputManager.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }


    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    /**
     * Sends every key event to onKey instead of the wrapped target, so keyboard digits and deletes
     * follow the same path as hardware keys.
     */
    class InputDelConnection extends InputConnectionWrapper {

        public InputDelConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return InputCodeView.this.onKey(InputCodeView.this, event.getKeyCode(), event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Single-character or one-sided deletes become a DEL down and up pair. onKey returns
            // false for the up event, so this branch returns false. Other deletes go to the
            // wrapped connection.
            if (beforeLength == 1 || afterLength == 0 || beforeLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
