/*
 * Lists project names and, on tap, opens TraditionalProjectFullActivity. The intent carries the
 * whole project list, the tapped index and the report id given at construction.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.TraditionalProjectEntity;
import com.ralvenex.medical.mvp.ui.activity.expert.TraditionalProjectFullActivity;
import com.ralvenex.medical.widget.ViewHelper;

import java.io.Serializable;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class TraditionalResultAdapter extends BaseGuideAdapter<TraditionalProjectEntity, ViewHelper>
        implements BaseQuickAdapter.OnItemClickListener {
    private String reportId;

    public TraditionalResultAdapter(String reportId) {
        super(R.layout.item_inspection_result2);
        this.reportId = reportId;
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(ViewHelper helper, TraditionalProjectEntity item) {
        helper.setText(R.id.tv_inspection_category, item.projectName);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires getData to return a Serializable list such as ArrayList; the extras
        // travel under the keys "entity", "home_index" and "report_test".
        Intent intent = new Intent(mContext, TraditionalProjectFullActivity.class)
                .putExtra("entity", (Serializable) getData())
                .putExtra("home_index", position)
                .putExtra("report_test", reportId);
        mContext.startActivity(intent);
    }
}
