/*
 * Builds a settings-style row in code, with these views from left to right: left icon, a column
 * holding a small top line over the main left text, right text, right icon and a checkbox. The
 * left column has weight 1, so it takes whatever width the other children leave and pushes the
 * right-side views to the end. Attributes from the layout set the texts, both icons and whether
 * the checkbox shows; afterwards the setters change single parts.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenex.medical.R;

/**
 * 设置项样式的条目：左侧图标 + 左侧文字（上方可再加一行小字），右侧文字 + 右侧图标，可选右侧勾选框
 */
public class SuperTextView extends LinearLayout {

    private final ImageView mLeftIcon;
    private final TextView mLeftTopText;
    private final TextView mLeftText;
    private final TextView mRightText;
    private final ImageView mRightIcon;
    private final CheckBox mCheckBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(50));
        // A layout without horizontal padding gets the usual 15dp inset.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            // This applies only when both sides are 0; a layout that sets either side keeps its
            // own horizontal padding.
            setPadding(dp(15), getPaddingTop(), dp(15), getPaddingBottom());
        }

        mLeftIcon = new ImageView(context);
        LayoutParams leftIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftIconParams.rightMargin = dp(10);
        addView(mLeftIcon, leftIconParams);

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        mLeftTopText = newText(context, 12, 0xff8c8c8c);
        mLeftText = newText(context, 15, 0xff1e252e);
        leftColumn.addView(mLeftTopText);
        leftColumn.addView(mLeftText);
        // Width 0 with weight 1: in a 360dp row with 15dp padding on each side and 60dp of other
        // views, the column gets 270dp.
        addView(leftColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightText = newText(context, 14, 0xff8c8c8c);
        mRightText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mRightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // Always laid out, so an image loaded into getRightIconIV() shows even without an icon
        // attribute; without a drawable it takes no width.
        mRightIcon = new ImageView(context);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.leftMargin = dp(6);
        addView(mRightIcon, rightIconParams);

        mCheckBox = new CheckBox(context);
        // Because it is not clickable, a tap does not toggle the box; its state changes only
        // through setCbChecked, and the tap is left to the row.
        mCheckBox.setClickable(false);
        addView(mCheckBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        // A missing attribute reads as null, which clears the text; for the top line it also hides
        // it.
        setLeftString(a.getString(R.styleable.SuperTextView_sLeftTextString));
        setLeftTopString(a.getString(R.styleable.SuperTextView_sLeftTopTextString));
        setRightString(a.getString(R.styleable.SuperTextView_sRightTextString));
        int leftIcon = a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0);
        mLeftIcon.setImageResource(leftIcon);
        // The icon is GONE when none is given, so its 10dp right margin does not indent the left
        // text.
        mLeftIcon.setVisibility(leftIcon == 0 ? GONE : VISIBLE);
        setRightIcon(a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0));
        mCheckBox.setVisibility(a.getBoolean(R.styleable.SuperTextView_sRightCheckBoxShow, false) ? VISIBLE : GONE);
        // The TypedArray must be recycled once reading is done.
        a.recycle();
    }

    public void setLeftString(String text) {
        mLeftText.setText(text);
    }

    /**
     * The small line above the left text; hidden while empty.
     */
    public void setLeftTopString(String text) {
        mLeftTopText.setText(text);
        // TextUtils.isEmpty treats null and "" alike.
        mLeftTopText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightString(String text) {
        mRightText.setText(text);
    }

    public String getRightString() {
        // Returns the shown text as a String, which is empty when no text was set.
        return mRightText.getText().toString();
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    /**
     * 0 (or any transparent value passed as an id) removes the icon.
     */
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    public ImageView getRightIconIV() {
        return mRightIcon;
    }

    public void setCbChecked(boolean checked) {
        mCheckBox.setChecked(checked);
    }

    /**
     * The size is in sp and the color is a packed ARGB int.
     */
    private TextView newText(Context context, int sp, int color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(color);
        return textView;
    }

    /**
     * Converts dp to whole pixels, rounded to the nearest; for example, 15dp at density 2 gives
     * 30px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
