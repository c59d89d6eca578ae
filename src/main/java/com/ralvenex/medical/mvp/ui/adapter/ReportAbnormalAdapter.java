/*
 * Shows abnormal inspection results grouped under project headers, with an empty view when there
 * is nothing to show. setData flattens projects into one list: a type 0 header row followed by
 * that project's type 1 result rows. setNewData also shows or hides the empty view that
 * bindToRecyclerView installs, so binding to the RecyclerView has to come first.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.LabelEntity;
import com.ralvenex.medical.mvp.model.entity.ReportAbnormalEntity;
import com.ralvenex.medical.mvp.model.entity.ReportReadDetailEntity;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import me.common.utils.DataUtils;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class ReportAbnormalAdapter extends BaseMultiItemAdapter<MultiItemEntity, ViewHelper> {

    public ReportAbnormalAdapter() {
        super(null);
        addItemType(0, R.layout.item_medical_header);
        addItemType(1, R.layout.item_inspection_result);
    }

    public void setData(List<ReportReadDetailEntity.ProjectWrapper> reportAbnormalEntities) {
        List<MultiItemEntity> entities = new ArrayList<>();
        // Example: project A with two results and project B with one give five rows: header A,
        // result, result, header B, result.
        for (ReportReadDetailEntity.ProjectWrapper abnormalEntity : reportAbnormalEntities) {
            entities.add(new LabelEntity(0, abnormalEntity.projectName));
            // The results are added as they are, so each must report type 1 and be a
            // ReportAbnormalEntity for convert to handle it.
            entities.addAll(abnormalEntity.abnormalList);
        }
        setNewData(entities);
    }

    @Override
    protected void convert(ViewHelper helper, MultiItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                ReportAbnormalEntity entity = (ReportAbnormalEntity) item;
                TextView view = helper.getView(R.id.tv_result);
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, entity.getResultRes(), 0);

                // The position counts header rows too, so shading alternates across the whole list
                // rather than within one project: row 0 gets the line colour, row 1 gets white.
                int position = helper.getAdapterPosition();
                helper.itemView.setBackgroundColor(ContextCompat.getColor(mContext, position % 2 == 0 ? R.color.line
                        : R.color.white));
                helper.setText(R.id.tv_project, entity.project);
                helper.setText(R.id.tv_result, String.valueOf(entity.result));
                helper.setText(R.id.tv_range, entity.getRange());
                break;
            case 0:
                helper.setText(R.id.tv_header_type, ((LabelEntity) item).label);
                break;
        }
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        super.bindToRecyclerView(recyclerView);
        // The empty view starts hidden so it does not show before any data arrives.
        if (isShowEmpty()) {
            setEmptyView(R.layout.empty_view);
            getEmptyView().setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewData(List<MultiItemEntity> data) {
        super.setNewData(data);
        if (isShowEmpty()) {
            getEmptyView().setVisibility(DataUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Subclasses can return false to turn off the empty view handling in bindToRecyclerView and
     * setNewData.
     */
    protected boolean isShowEmpty() {
        return true;
    }

}
