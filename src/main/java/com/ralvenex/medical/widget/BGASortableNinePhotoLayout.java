/*
 * Shows a grid of LocalMedia photos in a RecyclerView. mData is the one list behind both the
 * adapter and the drag helper; every change to it is followed by a notify call. When editable,
 * each photo gets a delete badge, a plus cell is appended until the maximum count is reached, and
 * an ItemTouchHelper allows drag sorting. The grid itself only reorders and removes items: taps on
 * photos, badges and the plus cell go to the Delegate, which decides what to do, for example
 * calling removeItem or setData.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvenex.medical.R;
import com.ralvenex.medical.widget.itemdecoration.grid.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：可编辑时显示删除角标和“+”添加格，并可长按拖动排序；点击、删除、添加、排序都交给 Delegate 处理
 */
public class BGASortableNinePhotoLayout extends RecyclerView {

    /**
     * getData returns this list itself, so changes made through it redraw only after setData,
     * removeItem or another notify.
     */
    private final ArrayList<LocalMedia> mData = new ArrayList<>();
    /**
     * The three settings come from XML attributes, default true, true and 9, and cannot change
     * after construction.
     */
    private final boolean isEditable;
    private final boolean isPlusEnable;
    private final int mMaxItemCount;
    /**
     * May be null; every callback checks it before use.
     */
    private Delegate mDelegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attrs null, as from the one-argument constructor, every attribute takes its
        // default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BGASortableNinePhotoLayout);
        isEditable = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_editable, true);
        isPlusEnable = a.getBoolean(R.styleable.BGASortableNinePhotoLayout_bga_snpl_plusEnable, true);
        // The maximum only decides whether the plus cell appears; setData still accepts longer
        // lists in full.
        mMaxItemCount = a.getInt(R.styleable.BGASortableNinePhotoLayout_bga_snpl_maxItemCount, 9);
        int spanCount = a.getInt(R.styleable.BGASortableNinePhotoLayout_bga_snpl_itemSpanCount, 3);
        a.recycle();

        setLayoutManager(new GridLayoutManager(context, spanCount));
        // 4dp spacing between cells, none at the outer edges.
        addItemDecoration(new GridSpacingItemDecoration(spanCount, dp(4), false));
        setAdapter(new PhotoAdapter());
        if (isEditable) {
            // Without editing there is no touch helper, so no drag sorting.
            new ItemTouchHelper(new SortCallback()).attachToRecyclerView(this);
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * The list is copied; null clears the grid.
     */
    public void setData(List<LocalMedia> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        // A full redraw, since the count and the plus cell may both change.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The photos shown, in grid order (the plus cell is not part of it).
     */
    public ArrayList<LocalMedia> getData() {
        return mData;
    }

    /**
     * The path each photo is shown from: compressed, else cropped, else original.
     */
    public List<String> getImageData() {
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : mData) {
            paths.add(pathOf(media));
        }
        return paths;
    }

    /**
     * Counts photos only; the adapter's count may add one for the plus cell.
     */
    public int getItemCount() {
        return mData.size();
    }

    public void removeItem(int position) {
        // An out-of-range position is ignored and nothing is redrawn.
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        getAdapter().notifyDataSetChanged();
    }

    private boolean isPlusShown() {
        // Example with a maximum of 9: with 8 photos the plus cell shows as the ninth cell; with 9
        // it is gone.
        return isEditable && isPlusEnable && mData.size() < mMaxItemCount;
    }

    private static String pathOf(LocalMedia media) {
        // A compressed path wins over a cropped one, and either wins over the original.
        return media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
    }

    /**
     * Rounded to whole pixels: 4dp at density 2.75 gives 11px.
     */
    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /**
     * A cell as tall as it is wide.
     */
    private static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The width spec is passed as height as well, so a 300px wide cell is measured 300px
            // tall.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_PHOTO = 0;
        private static final int TYPE_PLUS = 1;

        @Override
        public int getItemCount() {
            return mData.size() + (isPlusShown() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The plus cell, when present, is always the last position.
            return position < mData.size() ? TYPE_PHOTO : TYPE_PLUS;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Cells are built in code, and onBindViewHolder finds their parts by child index: 0 is
            // the image, 1 the delete badge.
            SquareFrameLayout cell = new SquareFrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (viewType == TYPE_PLUS) {
                TextView plus = new TextView(context);
                plus.setText("+");
                plus.setGravity(Gravity.CENTER);
                plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                plus.setTextColor(0xffbbbbbb);
                GradientDrawable border = new GradientDrawable();
                border.setStroke(dp(1), 0xffdddddd);
                border.setCornerRadius(dp(4));
                plus.setBackground(border);
                cell.addView(plus, new FrameLayout.LayoutParams(-1, -1));
            } else {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setGravity(Gravity.CENTER);
                delete.setTextColor(Color.WHITE);
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(0x99000000);
                delete.setBackground(dot);
                // A GONE badge takes no clicks, so deletes happen only in editable mode.
                delete.setVisibility(isEditable ? View.VISIBLE : View.GONE);
                cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
            }
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewGroup cell = (ViewGroup) holder.itemView;
            if (getItemViewType(position) == TYPE_PLUS) {
                // The add callback gets mData.size() as position, the index a new photo would
                // take.
                cell.setOnClickListener(v -> {
                    if (mDelegate != null)
                        mDelegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, v, mData.size(), mData);
                });
                return;
            }
            LocalMedia media = mData.get(position);
            // Glide loads the same path getImageData reports, with a light grey placeholder until
            // it arrives.
            Glide.with(cell.getContext()).load(pathOf(media))
                    .apply(new RequestOptions().centerCrop().placeholder(new ColorDrawable(0xffeeeeee)))
                    .into((ImageView) cell.getChildAt(0));
            // Positions are read at click time, so they stay right after deletes and moves.
            cell.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                // The range check drops clicks on a cell whose position is no longer valid, such
                // as one being removed.
                if (mDelegate != null && pos >= 0 && pos < mData.size())
                    mDelegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, mData.get(pos), mData);
            });
            cell.getChildAt(1).setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mDelegate != null && pos >= 0 && pos < mData.size())
                    mDelegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, v, pos, mData.get(pos), mData);
            });
        }
    }

    /**
     * Long-press drag between photo cells; the plus cell neither moves nor accepts a drop.
     */
    private class SortCallback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            // The plus cell has no movement flags, so it cannot be dragged.
            if (viewHolder.getAdapterPosition() >= mData.size()) return 0;
            int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(drag, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            // A drop on the plus cell, or any stale position, is refused.
            if (from < 0 || to < 0 || from >= mData.size() || to >= mData.size()) return false;
            // Remove then insert: [A,B,C] moving 0 to 2 becomes [B,C] and then [B,C,A], which
            // notifyItemMoved mirrors in the view.
            mData.add(to, mData.remove(from));
            getAdapter().notifyItemMoved(from, to);
            // Called for each step of a drag, so one long drag reports several exchanges.
            if (mDelegate != null)
                mDelegate.onNinePhotoItemExchanged(BGASortableNinePhotoLayout.this, from, to, mData);
            return true;
        }

        /**
         * Swipe flags are 0, so this is never reached.
         */
        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
        }
    }

    /**
     * Positions passed to these callbacks are indexes into models, the live mData list.
     */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models);
    }
}
