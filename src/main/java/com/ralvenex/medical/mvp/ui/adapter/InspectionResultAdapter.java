/*
 * Lists the test categories of a report by master name. Tapping a row opens the single-report
 * screen for that category together with the report id given to the constructor, since the adapter
 * registers itself as its own click listener.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

/**
 * 检测项目
 */

public class InspectionResultAdapter extends BaseGuideAdapter<ReportProjectEntity, ViewHelper>
        implements BaseQuickAdapter.OnItemClickListener {

    private String reportId;

    public InspectionResultAdapter(String reportId) {
        super(R.layout.item_inspection_project);
        this.reportId = reportId;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHelper helper, ReportProjectEntity item) {
        helper.setText(R.id.tv_inspection_category, item.masterName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped item by the adapter position passed to the click listener.
        RouterUtils.startSingleReportActivity(getItem(position), reportId);
    }
}
