/*
 * A single- or multi-select grid of text items built on a RecyclerView with a GridLayoutManager,
 * filled from a text-array attribute. Selection is tracked by adapter position: mCheckIndex for
 * single mode and mCheckIndexs for multi mode. Taps reach the view through
 * RadioAdapter.onItemClick and go to setCheckIndex or setMultiIndexs, which restyle the attached
 * item views through resetCheckState and refreshItem. A check made before its row view is attached
 * is kept in mInitCheckIndex. onChildViewAdded applies it once enough children exist and gives
 * every other new child the unchecked style. The list can be collapsed to the first
 * mExpandMaxCount items and expanded again with toggle.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvenex.medical.R;

import java.util.ArrayList;
import java.util.List;

import me.common.bean.IFlowEnableBean;
import me.common.utils.DataUtils;

/**
 * 核心思想 根据索引设置item选中，view item 改变状态
 * <p>
 */
public class RadioGridView extends RecyclerView implements ViewGroup.OnHierarchyChangeListener {

    public static final String TAG = RadioGridView.class.getSimpleName();

    /**
     * Single-mode checked position; -1 means nothing is checked, which getCheckedItem maps to
     * null.
     */
    private int mCheckIndex = -1;
    /**
     * Position to check once its view is attached; -1 once it has been applied.
     */
    private int mInitCheckIndex;
    private int columns;
    private Drawable mCheckDrawable;
    private Drawable mUnCheckDrawable;
    private int mTitleCheckColor;
    private int mTitleUnCheckColor;
    private int mInfoCheckColor;
    private int mInfoUnCheckColor;
    /**
     * Number of items shown while collapsed; zero or less, or at least the item count, disables
     * collapsing.
     */
    private final int mExpandMaxCount;
    private boolean isRadio;
    private CharSequence[] textArray;
    private List<IFlowEnableBean> mData; //全部数据
    public boolean multi; //是否多选
    public CheckListener checkListener;
    /**
     * Checked positions in multi mode, in tap order; getMultiCheckIndexs hands out this same list.
     */
    private List<Integer> mCheckIndexs = new ArrayList<>();


    public RadioGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw styleable index, so the order of the RadioGridView attributes
        // in the styleable decides which value lands in which field.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RadioGridView);
        columns = array.getInt(1, 2);
        mExpandMaxCount = array.getInt(2, -1);
        mInitCheckIndex = array.getInt(5, 0);
        mTitleCheckColor = array.getColor(8, 0xFF222222);
        mTitleUnCheckColor = array.getColor(9, 0xFFFF6E2A);
        mInfoCheckColor = array.getColor(3, 0xFF222222);
        mInfoUnCheckColor = array.getColor(4, 0xFFFF6E2A);
        CharSequence[] textArray = array.getTextArray(7);
        multi = array.getBoolean(6, false);
        // The two drawables are read only when present, so either one can stay null and trigger
        // the exception below.
        for (int i = 0; i < array.length(); i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                mCheckDrawable = array.getDrawable(index);
            } else if (index == 10) {
                mUnCheckDrawable = array.getDrawable(index);
            }
        }
        //必须设置对应的item背景
        if (mCheckDrawable == null || mUnCheckDrawable == null) {
            throw new RuntimeException("must set check and uncheck drawable for item!!");
        }
        array.recycle();
        init(textArray);
    }

    public RadioGridView(Context context) {
        this(context, null);
    }

    public RadioGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(CharSequence[] textArray) {
        // The column count comes from the attribute, defaulting to 2.
        LayoutManager layoutManager = new GridLayoutManager(getContext(), columns);
        setLayoutManager(layoutManager);

        // Registering as its own hierarchy listener lets every newly attached row view be styled
        // in onChildViewAdded.
        setOnHierarchyChangeListener(this);
        if (DataUtils.isEmpty(textArray)) {
            return;
        }
        mData = new ArrayList<>();
        for (CharSequence s : textArray) {
            mData.add(new IFlowEnableBean() {
                @Override
                public String getFlowContent() {
                    // Each bean keeps its entry from the text array and is always enabled.
                    return String.valueOf(s);
                }

                @Override
                public boolean isEnable() {
                    return true;
                }
            });
        }
        RadioAdapter adapter = null;
        //设置可展开
        if (mExpandMaxCount > 0 && mExpandMaxCount < mData.size()) {
            List<IFlowEnableBean> data = mData.subList(0, mExpandMaxCount);
            adapter = new RadioAdapter(R.layout.item_radio, data);
        } else {
            adapter = new RadioAdapter(R.layout.item_radio, mData);
        }

        // Binding ties the adapter to this view, which lets RadioAdapter reach it through
        // getRecyclerView.
        adapter.bindToRecyclerView(this);
    }


    /**
     * 展开收缩 数据
     */
    public boolean toggle() {
        // Compares the adapter's current size with the full list: a full adapter is collapsed to
        // the first mExpandMaxCount items, and any other size is expanded to all of mData. With 8
        // items and a max of 4, a 4-item adapter grows to 8 and returns true; an 8-item adapter
        // shrinks to 4 and returns false. Without data it returns false.
        int itemCount = getRadioAdapter().getData().size();
        if (!DataUtils.isEmpty(mData)) {
            List list = itemCount == mData.size() ? mData.subList(0, mExpandMaxCount) : mData;
            getRadioAdapter().setNewData(list);
            return itemCount != mData.size();
        }
        //无效
        return false;
    }

    /**
     * 设置是按哪个索引选中item
     *
     * @param index if <0 invalid
     */
    public void setCheckIndex(int index) {
        // Negative indices and the index already checked are ignored, so the listener fires only
        // on a real change. The old position is unstyled before the new one is styled. The
        // listener gets both the single index and the multi list.
        if (index >= 0 && index != mCheckIndex) {
            resetCheckState(mCheckIndex, false);
            resetCheckState(index, true);
            mCheckIndex = index;
            if (checkListener != null) {
                checkListener.checkedListener(mCheckIndex, mCheckIndexs);
            }
        }
    }

    /**
     * 重置状态
     */
    public void reset() {
        // Clears the checked state without calling the listener. In multi mode, clearing the list
        // returned by getMultiCheckIndexs empties mCheckIndexs itself.
        if (multi) {
            List<Integer> checkIndexs = getMultiCheckIndexs();
            for (Integer integer : checkIndexs) {
                resetCheckState(integer, false);
            }
            checkIndexs.clear();
        } else {
            resetCheckState(mCheckIndex, false);
            mCheckIndex = -1;
        }
    }

    private void resetCheckState(int index, boolean isChecked) {
        // index is an adapter position; only its view, when attached, is restyled.
        if (index < 0) return;
        View childAt = getLayoutManager().findViewByPosition(index);
        if (childAt != null) {
            childAt.setBackground(isChecked ? mCheckDrawable : mUnCheckDrawable);
            refreshItem(childAt, isChecked);
        } else if (isChecked) {
            mInitCheckIndex = index;
        }
    }

    private void setMultiIndexs(int index) {
        // Tapping a checked position unchecks it, and tapping any other position checks it.
        if (mCheckIndexs.contains(index)) {
            // Boxing matters here: remove(Integer) removes the value, while remove(int) would
            // remove whatever element sits at that list position.
            mCheckIndexs.remove(Integer.valueOf(index));
            resetCheckState(index, false);
        } else {
            mCheckIndexs.add(Integer.valueOf(index));
            resetCheckState(index, true);
        }
        if (checkListener != null) {
            // mCheckIndex is passed as it stands, so multi-mode taps report whatever single index
            // was last set, -1 by default.
            checkListener.checkedListener(mCheckIndex, mCheckIndexs);
        }
    }

    public int getCheckIndex() {
        return mCheckIndex;
    }

    public RadioAdapter getRadioAdapter() {
        return (RadioAdapter) super.getAdapter();
    }

    public List<Integer> getMultiCheckIndexs() {
        return mCheckIndexs;
    }

    /**
     * Only the item root, or its direct TextView children, get the title colors. A root that is
     * not a TextView is cast to ViewGroup, so deeper TextViews keep their color.
     */
    private void refreshItem(View parent, boolean isChecked) {
        if (parent instanceof TextView) {
            TextView title = (TextView) parent;
            title.setTextColor(isChecked ? mTitleCheckColor : mTitleUnCheckColor);
            return;
        }
        ViewGroup parent1 = (ViewGroup) parent;
        for (int i = 0; i < parent1.getChildCount(); i++) {
            View childAt = parent1.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView title = (TextView) childAt;
                title.setTextColor(isChecked ? mTitleCheckColor : mTitleUnCheckColor);
            }
        }
    }


    @Override
    public void onChildViewAdded(View parent, View child) {
        // In multi mode new children keep the styling from their layout.
        if (multi)
            return;
        // Index 2, for example, is applied when the third child arrives. It is then set to -1, so
        // it runs once. Earlier children fall through to unchecked styling. An index already set
        // by setCheckIndex before the children existed is only styled, without telling the listener.
        if (this.mInitCheckIndex != -1 && getChildCount() > mInitCheckIndex) {
            if (mInitCheckIndex == mCheckIndex) {
                resetCheckState(mCheckIndex, true);
            } else {
                setCheckIndex(mInitCheckIndex);
            }
            this.mInitCheckIndex = -1;//重置
            return;
        }
        // Every other child starts with the unchecked background and title color, since recycled
        // views may carry an old checked style.
        child.setBackground(mUnCheckDrawable);
        refreshItem(child, false);
    }

    /**
     * Returns the bean at the single checked position, or null when nothing is checked.
     */
    public IFlowEnableBean getItem() {
        RadioAdapter radioAdapter = getRadioAdapter();
        return radioAdapter.getCheckedItem();
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    public interface CheckListener {
        /**
         * Called with the single-mode index and the live multi-mode position list.
         */
        void checkedListener(int index, List<Integer> indexs);
    }

    public void setOnCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The adapter binds each bean's text to the radio_title view and sends taps back to the owning
     * RadioGridView, so it must be bound to a RadioGridView.
     */
    public static class RadioAdapter<M extends IFlowEnableBean> extends BaseQuickAdapter<M, ViewHelper> implements BaseQuickAdapter.OnItemClickListener {


        /**
         * One reused list: each getMultiCheckItem call clears and refills it, so earlier results
         * change too.
         */
        private List<M> checkItems = new ArrayList<>();

        public RadioAdapter(int layoutResId, List<M> data) {
            super(layoutResId, data);
            setOnItemClickListener(this);
        }

        @Override
        protected void convert(ViewHelper helper, M item) {
            helper.setText(R.id.radio_title, item.getFlowContent());
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            RadioGridView rv = (RadioGridView) getRecyclerView();
            // Taps toggle in multi mode and move the single check otherwise.
            if (rv.multi) {
                rv.setMultiIndexs(position);
            } else {
                rv.setCheckIndex(position);
            }
        }

        public M getCheckedItem() {
            int checkIndex = ((RadioGridView) getRecyclerView()).getCheckIndex();
            if (checkIndex == -1) {
                return null;
            }
            return getItem(checkIndex);
        }

        public List<M> getMultiCheckItem() {
            checkItems.clear();
            List<Integer> checkIndexs = ((RadioGridView) getRecyclerView()).getMultiCheckIndexs();
            for (int i = 0; i < checkIndexs.size(); i++) {
                // Positions past the current data are skipped, e.g. a checked position 6 while the
                // list is collapsed to 4 items.
                if (checkIndexs.get(i) < getData().size()) {
                    checkItems.add(getData().get(checkIndexs.get(i)));
                }
            }
            return checkItems;
        }
    }


}
