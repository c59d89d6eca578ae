/*
 * Shows the marked conditions with their health status and advice, and notifyItem updates one
 * row's status in place.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.MarkRecordEntity;
import com.ralvenex.medical.widget.ViewHelper;

public class MarkRecordAdapter extends BaseGuideAdapter<MarkRecordEntity, ViewHelper> {

    public MarkRecordAdapter() {
        super(R.layout.item_mark_record);
    }

    @Override
    protected void convert(ViewHelper helper, MarkRecordEntity item) {
        helper.setKvKeyValue(R.id.kv_mark_sickness, item.diseaseName,item.getHealthy());
        helper.setKvValue(R.id.kv_mark_advice, item.proposalContent);
    }
    //更新UI
    public void notifyItem(int position, int healthyStatus) {
        // A position with no item is ignored.
        MarkRecordEntity entity = getItem(position);
        if (entity != null) {
            entity.healthyStatus = healthyStatus;
            // Redraws only this row; convert then reads the new status through getHealthy.
            notifyItemChanged(position);
        }
    }
}
