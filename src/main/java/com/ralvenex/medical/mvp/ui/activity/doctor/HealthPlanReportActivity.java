/*
 * Lists the health-plan reports for one signing id taken from the intent. initData sets up the
 * RecyclerView and an adapter whose rows show the report name and time. requestData fetches the
 * reports through the step API service and replaces the adapter's data when they arrive. Each
 * row's watch button opens that report's detail screen.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.MarkReportEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import butterknife.BindView;

public class HealthPlanReportActivity extends BaseSupportActivity {

    @BindView(R.id.rcv_mark_report)
    RecyclerView rcvMarkReport;

    /**
     * Read from the "entity" extra and sent unchanged as the query key for the report list.
     */
    private String signId;
    private BaseGuideAdapter<MarkReportEntity.ReportInner, ViewHelper> markReportAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_plan_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        signId = getIntent().getStringExtra("entity");
        rcvMarkReport.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 12-unit offset after each item, as set by EndOffsetItemDecoration.
        rcvMarkReport.addItemDecoration(new EndOffsetItemDecoration(12));
        markReportAdapter = new BaseGuideAdapter<MarkReportEntity.ReportInner, ViewHelper>(R.layout.item_mark_report) {

            @Override
            protected void convert(ViewHelper helper, MarkReportEntity.ReportInner item) {
                helper.setText(R.id.tv_report_name, item.reportName);
                helper.setKvValue(R.id.kv_report_time, item.createTime);
                // The lambda captures this row's item, so each button opens its own report id even
                // after rows are rebound.
                helper.getView(R.id.tv_watch_report).setOnClickListener(view -> {
                    RouterUtils.startDocDetailActivity(item.reportId);
                });
            }
        };
        markReportAdapter.bindToRecyclerView(rcvMarkReport);
    }

    @Override
    public void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiStepService.class)
                .getHealthPlanReports(signId).compose(RxUtils.applySchedulers(this)).subscribe(new ResponseBoxSubscriber<MarkReportEntity>(getErrorHandler()) {

            @Override
            public void onSuccess(MarkReportEntity result) {
                // setNewData replaces the whole list rather than appending, so a repeated request
                // does not produce duplicate rows.
                markReportAdapter.setNewData(result.reportList);
            }
        });
    }
}
