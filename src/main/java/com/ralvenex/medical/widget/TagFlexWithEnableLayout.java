/*
 * A wrapping FlexboxLayout of tag TextViews, filled either from a text array (attribute or
 * setFlowContent(String[])) or from a list of IFlowEnableBean. When checkable, it runs in single
 * mode, where mDefaultCheck names the one selected index and each tap rebuilds every view through
 * setDefaultCheck. In multi mode each tap toggles one view and, for bean data, adds or removes its
 * bean in mCheckData. Each view carries its index as the radio_title tag, which links a tap back
 * to its data entry. Builders call initItemStatus before setting the selected state, then add the
 * view with shared spacing params.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.ralvenex.medical.R;

import java.util.ArrayList;
import java.util.List;

import me.common.bean.IFlowEnableBean;
import me.common.utils.DataUtils;
import me.common.utils.DeviceUtils;

public class TagFlexWithEnableLayout extends FlexboxLayout {

    public static final int DEFAULT_SPACING = 20;
    private int mHorizontalSpacing = DEFAULT_SPACING;
    private int mVerticalSpacing = DEFAULT_SPACING;
    private boolean isFillParent;
    private boolean isCheckable;
    private float mTextSize = DeviceUtils.spToPX(12);
    private Drawable mItemSelectLeftDrawable;
    private Drawable mItemSelectBackground;
    private Drawable mItemUnSelectLeftDrawable;
    private Drawable mItemBackground;
    private int mDefaultCheck;
    /**
     * Single mode: the bean at the default index, for bean data only. Multi mode: beans toggled on
     * by taps, which are kept across bean rebuilds and matched again by text.
     */
    private List<IFlowEnableBean> mCheckData = new ArrayList<>();//在客户端做了操作后 选中的item数据
    private int mItemSelectColor;
    private int mItemUnSelectColor;
    private CharSequence[] mData;//通过 xml 或字符串数组设置的数据
    /**
     * When non-empty, bean data takes precedence over mData in setDefaultCheck and getItem.
     */
    private List<? extends IFlowEnableBean> mFlowData;//有效的数据
    public OnItemClickListener onItemClickListener;
    private boolean isMulti; //是否多选

    public TagFlexWithEnableLayout(Context context) {
        super(context);
        setFlexWrap(FlexWrap.WRAP);
    }

    public TagFlexWithEnableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlexWithEnableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TagFlexWithEnableLayout);
        // Attributes are read by raw styleable index, so the order of the styleable decides which
        // value fills which field.
        mHorizontalSpacing = array.getDimensionPixelSize(3, DEFAULT_SPACING);
        mVerticalSpacing = array.getDimensionPixelSize(15, DEFAULT_SPACING);
        mTextSize = array.getDimensionPixelSize(14, (int) mTextSize);
        mItemSelectColor = array.getColor(7, 0xFF666666);
        mItemUnSelectColor = array.getColor(9, 0xFF666666);
        mDefaultCheck = array.getInt(2, -1);
        // Multi mode is on only when that integer attribute equals 1.
        isMulti = array.getInt(13, 0) == 1;
        mData = array.getTextArray(1);
        isFillParent = array.getBoolean(4, false);
        isCheckable = array.getBoolean(0, false);
        // The four drawables are read only when present, so any of them may stay null.
        int indexCount = array.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 5) {
                mItemBackground = array.getDrawable(index);
            } else if (index == 6) {
                mItemSelectBackground = array.getDrawable(index);
            } else if (index == 8) {
                mItemSelectLeftDrawable = array.getDrawable(index);
            } else if (index == 10) {
                mItemUnSelectLeftDrawable = array.getDrawable(index);
            }
        }
        array.recycle();
        setFlexWrap(FlexWrap.WRAP);
        addChildView(context);
    }

    private void addChildView(Context context) {
        removeAllViews();
        // mCheckData is cleared before building, so in multi mode no text item starts checked.
        mCheckData.clear();
        if (DataUtils.isEmpty(mData)) return;
        for (int i = 0; i < mData.length; i++) {
            CharSequence text = mData[i];
            TextView tv = (TextView) LayoutInflater.from(context).inflate(getItemLayout(), this, false);
            initItemStatus(text, tv);
            tv.setTag(R.id.radio_title, i);
            if (isCheckable && isCheck(i, text)) {
                tv.setSelected(true);
                tv.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(tv, mItemSelectBackground);
            } else {
                tv.setSelected(false);
                ViewCompat.setBackground(tv, mItemBackground);
                tv.setTextColor(mItemUnSelectColor);
            }
            initClickListener(tv);
            addView(tv, getItemLayoutParams());
        }
    }

    private boolean isCheck(int index, CharSequence text) {

        if (isMulti) {
            boolean isMatched = false;
            for (IFlowEnableBean flowEnableBean : mCheckData) {
                // Multi mode matches by displayed text, so two items with equal text are checked
                // together.
                if (flowEnableBean.getFlowContent().equals(text)) {
                    isMatched = true;
                    break;
                }
            }
            return isMatched;
        }
        return mDefaultCheck == index;
    }

    private void initClickListener(TextView tv) {
        tv.setOnClickListener(v -> {
            if (!isCheckable) return;
            // Single mode checks this item alone (or none, when it was the checked one) by a rebuild.
            if (!isMulti) {
                setDefaultCheck(v.isSelected() ? -1 : (Integer) v.getTag(R.id.radio_title));
                return;
            }
            // Multi mode toggles only this view.
            v.setSelected(!v.isSelected());
            TextView tvClick = (TextView) v;
            tvClick.setTextColor(v.isSelected() ? mItemSelectColor : mItemUnSelectColor);
            ViewCompat.setBackground(v, v.isSelected() ? mItemSelectBackground : mItemBackground);
            if (null != mItemSelectLeftDrawable && null != mItemUnSelectLeftDrawable)
                tvClick.setCompoundDrawablesWithIntrinsicBounds(v.isSelected() ? mItemSelectLeftDrawable : mItemUnSelectLeftDrawable, null, null, null);
            // Only list data has beans to record; text data keeps its choice in the views.
            if (DataUtils.isEmpty(mFlowData)) return;
            // The tag index equals the bean's position in the list the views were built from.
            IFlowEnableBean item = mFlowData.get((Integer) v.getTag(R.id.radio_title));
            if (v.isSelected()) {
                mCheckData.add(item);
            } else {
                mCheckData.remove(item);
            }
        });
    }

    private void initItemStatus(CharSequence text, TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        tv.setText(text);
        // Called before the builder sets the selected state, so isSelected reflects the inflated
        // layout. The left icon, and the 0.5 alpha for disabled items, are applied only when a
        // selected-state left drawable is set.
        if (null != mItemSelectLeftDrawable && tv.isSelected()) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mItemSelectLeftDrawable, null, null, null);
        }
        if (null != mItemSelectLeftDrawable && (!tv.isSelected() || !tv.isEnabled())) {
            tv.setCompoundDrawablesWithIntrinsicBounds(mItemUnSelectLeftDrawable, null, null, null);
            if (!tv.isEnabled()) {
                tv.setAlpha(0.5f);
            }
        }
    }


    /**
     * In multi mode mCheckData is not cleared, so selections survive a rebuild and are matched
     * again by text. In single mode it holds the default item alone.
     */
    public void setFlowContent(List<? extends IFlowEnableBean> data) {
        removeAllViews();
        this.mFlowData = data;
        // Single mode drops the old default item here, and the loop below adds the new one back.
        if (!isMulti) mCheckData.clear();
        if (DataUtils.isEmpty(this.mFlowData)) return;
        for (int i = 0; i < data.size(); i++) {

            IFlowEnableBean info = data.get(i);
            String tag = info.getFlowContent();
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(getItemLayout(), this, false);
            // Setting enabled before initItemStatus lets disabled beans be drawn faded.
            tv.setEnabled(info.isEnable());
            initItemStatus(tag, tv);
            tv.setTag(R.id.radio_title, i);
            if (isCheckable && isCheck(i, tag)) {
                if (!isMulti) mCheckData.add(info);
                tv.setSelected(true);
                tv.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(tv, mItemSelectBackground);
            } else {
                tv.setSelected(false);
                tv.setTextColor(mItemUnSelectColor);
                ViewCompat.setBackground(tv, mItemBackground);
            }
            initClickListener(tv);
            addView(tv, getItemLayoutParams());
        }
    }

    private int getItemLayout() {
        return R.layout.item_tag_flex;
    }

    /**
     * Switching to text data leaves any previous mFlowData in place, and setDefaultCheck and
     * getItem still prefer it while it is non-empty.
     */
    public void setFlowContent(String[] str) {
        mData = str;
        addChildView(getContext());

    }

    /**
     * Like the one-argument version, but it first sets the default index and leaves each view's
     * enabled state as inflated.
     */
    public void setFlowContent(List<? extends IFlowEnableBean> data, int defaultCheck) {
        removeAllViews();
        this.mDefaultCheck = defaultCheck;
        this.mFlowData = data;
        if (!isMulti) mCheckData.clear();
        if (DataUtils.isEmpty(this.mFlowData)) return;
        for (int i = 0; i < data.size(); i++) {
            IFlowEnableBean info = data.get(i);
            String tag = info.getFlowContent();
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(getItemLayout(), this, false);
            initItemStatus(tag, tv);
            tv.setTag(R.id.radio_title, i);

            if (isCheckable && isCheck(i, tag)) {
                if (!isMulti) mCheckData.add(info);
                tv.setSelected(true);
                tv.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(tv, mItemSelectBackground);
            } else {
                tv.setSelected(false);
                tv.setTextColor(mItemUnSelectColor);
                ViewCompat.setBackground(tv, mItemBackground);
            }
            initClickListener(tv);
            addView(tv, getItemLayoutParams());
        }
    }

    private LayoutParams getItemLayoutParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A grow of 1 stretches the items so each row fills the width.
        lp.setFlexGrow(isFillParent ? 1 : 0);
        // Half the horizontal spacing on each side gives a full gap between neighbours: spacing 20
        // becomes 10 + 10. The vertical spacing is used as the bottom margin only.
        lp.setMargins(mHorizontalSpacing / 2, 0, mHorizontalSpacing / 2, mVerticalSpacing);
        return lp;
    }

    /**
     * client side switch
     */
    public void setDefaultCheck(int defaultIndex) {

        // An index at or past the size is ignored, e.g. 5 with 3 items. -1 passes the check and
        // unselects every item in single mode.
        if (!DataUtils.isEmpty(mFlowData) && mFlowData.size() > defaultIndex) {
            this.mDefaultCheck = defaultIndex;
            setFlowContent(mFlowData);
        } else if (!DataUtils.isEmpty(mData) && mData.length > defaultIndex) {
            this.mDefaultCheck = defaultIndex;
            addChildView(getContext());
        }
    }


    /**
     * Reads bean data first, then text data, and returns an empty string when both are empty.
     */
    public String getItem(int position) {
        if (!DataUtils.isEmpty(mFlowData)) {
            return mFlowData.get(position).getFlowContent();
        } else if (!DataUtils.isEmpty(mData)) {
            return mData[position].toString();
        } else {
            return "";
        }
    }


    /**
     * The live list, which later taps and rebuilds keep changing.
     */
    public List<? extends IFlowEnableBean> getCheckFlowData() {
        return mCheckData;
    }

    public List<? extends IFlowEnableBean> getFlowContent() {
        return mFlowData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, String text);
    }
}
