package com.ralvenex.medical.app;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.mvp.IPresenter;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.List;

/**
 * 列表 Fragment 基类（加载-内容-空视图）。子类提供列表控件、条目布局和 convert，
 * 数据通过 requestData(page, pageSize) 分页请求，返回后交给 setOrAddNewData；下拉刷新由 ptr_layout 触发
 */
public abstract class BaseLCEFragment<T, P extends IPresenter> extends BaseSupportFragment<P> {

    private BaseGuideAdapter<T, ViewHelper> mAdapter;
    /**
     * The page of the last request, counted from Constants.DEFAULT_PAGE.
     */
    private int mPage = Constants.DEFAULT_PAGE;
    private final int mPageSize = Integer.parseInt(Constants.PAGE_SIZE);

    /**
     * The list is built here, after the views are bound and before initData and the lazy first
     * load run in super.onActivityCreated. Subclass initData overrides need not call super.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initList();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * On a recreated view (a pager brings the page back) a new adapter takes the rows over.
     */
    private void initList() {
        List<T> oldData = mAdapter != null ? mAdapter.getData() : null;
        mAdapter = new BaseGuideAdapter<T, ViewHelper>(getItemLayoutId()) {
            @Override
            protected void convert(ViewHelper helper, T item) {
                BaseLCEFragment.this.convert(helper, item);
            }
        };
        // The adapter exists before createRecyclerView, which may read it (decorations).
        RecyclerView recyclerView = createRecyclerView();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        }
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(mAdapter, position, mAdapter.getItem(position)));
        View emptyView = mAdapter.getEmptyView();
        if (emptyView != null) {
            TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
            if (tvEmpty != null) tvEmpty.setText("暂无数据");
            emptyView.setOnClickListener(v -> onEmptyClick());
        }
        if (isLoadMoreEnable()) {
            // The adapter asks for the next page when its last row is shown.
            mAdapter.setOnLoadMoreListener(this::loadMore, recyclerView);
        }
        if (oldData != null) {
            mAdapter.setNewData(oldData);
        }
    }

    /**
     * Reloads from the first page (pull-to-refresh, lazy init, events). Ignored before the list
     * exists; the first load follows anyway.
     */
    @Override
    protected void requestData() {
        if (mAdapter == null) return;
        mPage = Constants.DEFAULT_PAGE;
        requestData(mPage, mPageSize);
    }

    private void loadMore() {
        mPage++;
        requestData(mPage, mPageSize);
    }

    /**
     * Gives the rows of the page last requested: the first page replaces the list (null or empty
     * shows the empty view), later pages are appended. A page shorter than the page size ends
     * paging, and the pull-to-refresh indicator is closed.
     */
    protected void setOrAddNewData(List<T> data) {
        if (mAdapter == null) return;
        if (mPage <= Constants.DEFAULT_PAGE) {
            mAdapter.setNewData(data);
        } else if (data != null && !data.isEmpty()) {
            mAdapter.addData(data);
        }
        if (isLoadMoreEnable()) {
            if (data == null || data.size() < mPageSize) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    protected BaseGuideAdapter<T, ViewHelper> getAdapter() {
        return mAdapter;
    }

    /**
     * Asks for one page; the answer goes to setOrAddNewData.
     */
    protected abstract void requestData(int page, int pageSize);

    /**
     * The list of the layout; it gets a vertical LinearLayoutManager unless it has one.
     */
    protected abstract RecyclerView createRecyclerView();

    protected abstract int getItemLayoutId();

    protected abstract void convert(ViewHelper helper, T item);

    protected void onItemClick(BaseGuideAdapter<T, ViewHelper> adapter, int position, T item) {
    }

    /**
     * Whether scrolling to the end asks for the next page.
     */
    protected boolean isLoadMoreEnable() {
        return true;
    }

    /**
     * A tap on the empty view reloads.
     */
    protected void onEmptyClick() {
        requestData();
    }
}
