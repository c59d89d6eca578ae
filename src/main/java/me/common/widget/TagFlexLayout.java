/*
 * Builds a wrapping group of text tags on top of FlexboxLayout, with at most one tag selected when
 * the checkable attribute is on. Tags come either from the tf_content text array read at inflation
 * or from an IFlowBean list passed to setFlowContent. Every rebuild removes all children and
 * inflates one TextView per entry, tagged with its index. mCheckView holds the selected tag, so a
 * click can restore the previous one before highlighting the new one and calling the listener.
 */
package me.common.widget;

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

import java.util.List;

import me.common.R;
import me.common.bean.IFlowBean;
import me.common.utils.DataUtils;
import me.common.utils.DeviceUtils;

/**
 * 流式布局；可选择
 */
public class TagFlexLayout extends FlexboxLayout {
    /**
     * Fallback in pixels for both spacing attributes when the XML leaves them out.
     */
    public static final int DEFAULT_SPACING = 20;
    private int mHorizontalSpacing = DEFAULT_SPACING;
    private int mVerticalSpacing = DEFAULT_SPACING;
    /**
     * Held in pixels and applied with COMPLEX_UNIT_PX; the constructor replaces it with
     * tf_textSize, using the truncated int value as the fallback.
     */
    private float mTextSize = DeviceUtils.spToPX(12.0F);
    private int mItemSelectColor, mItemUnSelectColor;
    private boolean isFillParent;
    /**
     * Currently selected tag or null, shared by the build paths and the click handler so only one
     * tag is highlighted at a time.
     */
    private TextView mCheckView;
    /**
     * 默认选择的position
     */
    private int mDefaultCheck;
    /**
     * Same field that setOnItemClickListener assigns; when it is null, clicks still change the
     * selection but notify nobody.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * 简单内容列表
     */
    private CharSequence[] mData;
    /**
     * 内容列表
     */
    private List<? extends IFlowBean> mFlowData;
    /**
     * item背景
     */
    private Drawable mItemBackground;
    /**
     * Drawable for the selected tag, while mItemBackground is used for every unselected one.
     */
    private Drawable mItemSelectBackground;

    /**
     * 是否包含选择状态
     */
    private boolean isCheckable;

    public TagFlexLayout(Context context) {
        super(context);
    }

    public TagFlexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlexLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With tf_default absent, mDefaultCheck is -1, which no index matches, so no tag starts
        // selected.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TagFlexLayout);
        mHorizontalSpacing = array.getDimensionPixelSize(R.styleable.TagFlexLayout_tf_horizontalSpace, DEFAULT_SPACING);
        mVerticalSpacing = array.getDimensionPixelSize(R.styleable.TagFlexLayout_tf_verticalSpace, DEFAULT_SPACING);
        mTextSize = array.getDimensionPixelSize(R.styleable.TagFlexLayout_tf_textSize, (int) mTextSize);
        mItemSelectColor = array.getColor(R.styleable.TagFlexLayout_tf_item_selectColor, 0xffffffff);
        mItemUnSelectColor = array.getColor(R.styleable.TagFlexLayout_tf_item_unSelectColor, 0xff666666);
        mDefaultCheck = array.getInt(R.styleable.TagFlexLayout_tf_default, -1);
        mData = array.getTextArray(R.styleable.TagFlexLayout_tf_content);
        isFillParent = array.getBoolean(R.styleable.TagFlexLayout_tf_isFillParent, false);
        isCheckable = array.getBoolean(R.styleable.TagFlexLayout_tf_checkable, false);
        int attrCount = array.getIndexCount();
        // Only attributes actually set are visited, so a missing background attribute leaves its
        // drawable null and the tags get no background.
        for (int i = 0; i < attrCount; i++) {
            int resId = array.getIndex(i);
            if (resId == R.styleable.TagFlexLayout_tf_item_background) {
                mItemBackground = array.getDrawable(resId);
            } else if (resId == R.styleable.TagFlexLayout_tf_item_select) {
                mItemSelectBackground = array.getDrawable(resId);
            }
        }
        // Recycled only after every value has been read, since the array cannot be used
        // afterwards.
        array.recycle();
        setFlexWrap(FlexWrap.WRAP);
        // Builds tags from tf_content right away, so XML-only usage needs no code call.
        addChildView(context);
    }

    /**
     * Rebuilds all tags from the plain text array, marking the one at mDefaultCheck as selected
     * when checkable.
     */
    private void addChildView(Context context) {
        removeAllViews();
        if (DataUtils.isEmpty(mData)) return;
        for (int i = 0; i < mData.length; i++) {
            CharSequence t = mData[i];
            TextView view = (TextView) LayoutInflater.from(context).inflate(getItemLayout(), this, false);
            initItemStatus(t, view);
            // The index is stored as an Integer under this id, and the click handler unboxes it
            // back as the position.
            view.setTag(R.id.radio_title, i);
            // For example, with checkable on and tf_default set to 2, the third tag gets the
            // select color and background and becomes mCheckView.
            if (isCheckable && mDefaultCheck == i) {
                view.setSelected(true);
                view.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(view, mItemSelectBackground);
                mCheckView = view;
            } else {
                view.setSelected(false);
                ViewCompat.setBackground(view, mItemBackground);
                view.setTextColor(mItemUnSelectColor);
            }
            initClickListener(view);
            addView(view, getItemLayoutParams());
        }
    }

    private void initClickListener(TextView view) {
        view.setOnClickListener(ll -> {
            // A new tag takes over the selection. Clicking the already selected tag returns with
            // no callback. When not checkable, nothing changes and the listener is called
            // directly.
            if (isCheckable && mCheckView != ll) {
                if (mCheckView != null) {
                    mCheckView.setSelected(false);
                    mCheckView.setTextColor(mItemUnSelectColor);
                    ViewCompat.setBackground(mCheckView, mItemBackground);
                }
                ll.setSelected(true);
                TextView tv = (TextView) ll;
                tv.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(ll, mItemSelectBackground);
                mCheckView = tv;
            } else if (isCheckable) {
                return;
            }
            if (onItemClickListener != null) {
                int pos = (int) ll.getTag(R.id.radio_title);
                onItemClickListener.onItemClick(ll, pos, ((TextView) ll).getText().toString());
            }
        });
    }

    private int getItemLayout() {
        return R.layout.item_radio;
    }

    /**
     * 初始化item
     */
    private void initItemStatus(CharSequence t, TextView view) {
        // Pixel units keep the already converted size from being scaled a second time as sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        view.setText(t);
    }

    /**
     * 设置内容
     */
    public void setFlowContent(List<? extends IFlowBean> data) {
        // Keeps the current mDefaultCheck, from the attribute or setDefaultCheck, as the index to
        // preselect.
        removeAllViews();
        // Stored before the empty check so getItem and getFlowContent reflect the new list even
        // when nothing is drawn.
        mFlowData = data;
        if (DataUtils.isEmpty(data)) return;

        for (int i = 0; i < data.size(); i++) {
            CharSequence t = data.get(i).getFlowContent();
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(getItemLayout(), this, false);
            initItemStatus(t, view);
            view.setTag(R.id.radio_title, i);
            if (isCheckable && mDefaultCheck == i) {
                view.setSelected(true);
                view.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(view, mItemSelectBackground);
                mCheckView = view;
            } else {
                view.setSelected(false);
                view.setTextColor(mItemUnSelectColor);
                ViewCompat.setBackground(view, mItemBackground);
            }
            initClickListener(view);
            addView(view, getItemLayoutParams());
        }
    }

    /**
     * 设置内容
     *
     * @param data               标签内容
     * @param defaultCheckColumn 默认选中的column位置
     */
    public void setFlowContent(List<? extends IFlowBean> data, int defaultCheckColumn) {
        removeAllViews();
        // Replaces the stored default before building, so later calls to the one-argument overload
        // keep this selection.
        mDefaultCheck = defaultCheckColumn;
        mFlowData = data;
        if (DataUtils.isEmpty(data)) return;

        for (int i = 0; i < data.size(); i++) {
            CharSequence t = data.get(i).getFlowContent();
            TextView view = (TextView) LayoutInflater.from(getContext()).inflate(getItemLayout(), this, false);
            initItemStatus(t, view);
            view.setTag(R.id.radio_title, i);
            if (isCheckable && mDefaultCheck == i) {
                view.setSelected(true);
                view.setTextColor(mItemSelectColor);
                ViewCompat.setBackground(view, mItemSelectBackground);
                mCheckView = view;
            } else {
                view.setSelected(false);
                view.setTextColor(mItemUnSelectColor);
                ViewCompat.setBackground(view, mItemBackground);
            }

            initClickListener(view);
            addView(view, getItemLayoutParams());
        }
    }

    private LayoutParams getItemLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Grow 1 makes the tags on each line share its leftover width; grow 0 keeps each at its
        // wrapped size.
        layoutParams.setFlexGrow(isFillParent ? 1f : 0f);
        return layoutParams;
    }

    /**
     * 设置默认选中项
     */
    public void setDefaultCheck(int position) {
        // The flow list takes precedence over the text array. A position not below the size is
        // ignored, while -1 passes and rebuilds with nothing selected.
        if (!DataUtils.isEmpty(mFlowData) && mFlowData.size() > position) {
            this.mDefaultCheck = position;
            // Rebuilding is how the new selection gets applied, because only the build loops set
            // the selected state.
            setFlowContent(mFlowData);
        } else if (!DataUtils.isEmpty(mData) && mData.length > position) {
            mDefaultCheck = position;
            addChildView(getContext());
        }
    }


    /**
     * Reads from the flow list first, then the text array, and returns an empty string when
     * neither holds data. A position out of range throws the usual index exception.
     */
    public String getItem(int position) {
        if (!DataUtils.isEmpty(mFlowData))
            return mFlowData.get(position).getFlowContent();
        else if (!DataUtils.isEmpty(mData))
            return mData[position].toString();
        else
            return "";
    }

    public List<? extends IFlowBean> getFlowContent() {
        return mFlowData;
    }

    /**
     * 设置标签点击事件
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Called after a click is handled, with the tag view, its index from the view tag and its
     * current text.
     */
    public interface OnItemClickListener {

        /**
         * 标签点击回调
         *
         * @param v        被点击的view
         * @param position 标签索引
         * @param item     标签内容
         */
        void onItemClick(View v, int position, String item);
    }
}
