/*
 * Base list adapter that adds an empty placeholder. The placeholder is installed hidden when the
 * adapter is bound to a RecyclerView, and setNewData shows it only when the new data is null or
 * empty. Subclasses opt out by returning false from isShowEmpty.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvenex.medical.R;

import java.util.List;

import me.common.utils.DataUtils;

/**
 * 空视图的快捷适配器
 */

public abstract class BaseGuideAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseGuideAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseGuideAdapter(List<T> data) {
        super(data);
    }

    public BaseGuideAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // setNewData relies on the empty view set here, so an adapter that shows one has to be
        // bound before its data is set.
        if (isShowEmpty()) {
            setEmptyView(R.layout.empty_view);
            // Starts hidden, so the placeholder appears only once setNewData finds the data empty.
            getEmptyView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        if (isShowEmpty()) {
            getEmptyView().setVisibility(DataUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示空视图
     * */
    protected boolean isShowEmpty() {
        return true;
    }
}
