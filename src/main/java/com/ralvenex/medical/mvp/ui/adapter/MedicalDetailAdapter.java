/*
 * Builds a medical record detail list from mixed rows: section headers, medication entries, report
 * links and an empty-report placeholder. Each item's getItemType picks both its layout and the
 * branch in convert that casts it to a concrete entity. The three header types share one layout,
 * and so do regular and image reports. Data comes in through the base adapter's data setters.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.LabelEntity;
import com.ralvenex.medical.mvp.model.entity.RecordDoorDetailEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class MedicalDetailAdapter extends BaseMultiItemAdapter<MultiItemEntity, ViewHelper> {
    /**
     * Item type codes returned by getItemType. Each one must be registered in the constructor;
     * otherwise the base adapter has no layout for it.
     */
    public static final int TYPE_MEDICATION = 1;
    public static final int TYPE_REGULAR_REPORT = 2;
    public static final int TYPE_EMPTY_REPORT = 3;
    public static final int TYPE_IMAGE_REPORT = 4;
    public static final int TYPE_REGULAR_HEADER = 5;
    public static final int TYPE_INSPECTION_HEADER = 6;
    public static final int TYPE_HEADER = 7;

    public MedicalDetailAdapter() {
        super(null);
        addItemType(TYPE_HEADER, R.layout.item_medical_header);
        addItemType(TYPE_REGULAR_HEADER, R.layout.item_medical_header);
        addItemType(TYPE_INSPECTION_HEADER, R.layout.item_medical_header);
        addItemType(TYPE_MEDICATION, R.layout.item_medication);
        addItemType(TYPE_REGULAR_REPORT, R.layout.item_regular_report);
        addItemType(TYPE_IMAGE_REPORT, R.layout.item_regular_report);
        addItemType(TYPE_EMPTY_REPORT, R.layout.item_empty_report);
    }

    @Override
    protected void convert(ViewHelper helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            // Both header types read their title from a LabelEntity, so items of these types must
            // be LabelEntity instances.
            case TYPE_HEADER:
            case TYPE_REGULAR_HEADER:
                LabelEntity label = (LabelEntity) item;
                helper.setText(R.id.tv_header_type, label.label);
                break;
            case TYPE_INSPECTION_HEADER:
                // The inspection header shows a fixed title instead of reading one from the item.
                helper.setText(R.id.tv_header_type, "检查报告");
                break;
            case TYPE_MEDICATION:
                RecordDoorDetailEntity.YyjlBean yyjlBean = (RecordDoorDetailEntity.YyjlBean) item;
                helper.setKeyValue(R.id.mtv_medication_info, yyjlBean.xmmc, yyjlBean.getMedicalInfo());
                helper.setText(R.id.tv_medication_spec, yyjlBean.ypgg);
                // Quantity is shown with an "X" prefix, so a count of 2 reads "X2".
                helper.setText(R.id.tv_medicinal_amount, "X" + yyjlBean.ypsl);
                break;
            case TYPE_REGULAR_REPORT:
            case TYPE_IMAGE_REPORT:
                HealthReportEntity report = (HealthReportEntity) item;
                helper.setText(R.id.tv_regular_report, report.bgdlb);
                // Regular and image reports share this layout, and the flag passed to the detail
                // screen tells them apart: true for a regular report, false for an image report.
                boolean isReal = item.getItemType() == TYPE_REGULAR_REPORT;
                // The listener is reset on each bind, so a recycled view opens the report it
                // currently shows.
                helper.getView(R.id.tv_regular_report).setOnClickListener(view -> RouterUtils.startHealthReportDetailActivity(report, isReal));
                break;
        }
    }

    public void refreshData(List<MultiItemEntity> data1) {
        List<MultiItemEntity> data = new ArrayList<>();
        data.add((MultiItemEntity) () -> TYPE_HEADER);
        data.add((MultiItemEntity) () -> TYPE_MEDICATION);
        data.add((MultiItemEntity) () -> TYPE_MEDICATION);
        data.add((MultiItemEntity) () -> TYPE_MEDICATION);
        data.add((MultiItemEntity) () -> TYPE_REGULAR_HEADER);
        data.add((MultiItemEntity) () -> TYPE_REGULAR_REPORT);
        data.add((MultiItemEntity) () -> TYPE_REGULAR_REPORT);
        data.add((MultiItemEntity) () -> TYPE_INSPECTION_HEADER);
        data.add((MultiItemEntity) () -> TYPE_EMPTY_REPORT);
        setNewData(data);
    }
}
