/*
 * Lists marks with their creation time, status text and project name. A tap opens the mark detail
 * screen only for items still waiting to be marked; taps on other items do nothing.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.MarkEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class MarkWaitAdapter extends BaseGuideAdapter<MarkEntity, ViewHelper> implements BaseQuickAdapter.OnItemClickListener {
    public MarkWaitAdapter() {
        super(R.layout.item_mark_wait);
        // The adapter is its own click listener, so onItemClick below handles every row tap.
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHelper helper, MarkEntity item) {
        helper.setKvKeyValue(R.id.kv_report_date_status, item.createTime, item.getStatusStr());
        helper.setKvValue(R.id.kv_report_project, item.projectName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarkEntity item = getItem(position);
        if (item.isWaitMark()) {
            RouterUtils.startMarkDetailActivity(item);
        }
    }
}
