/*
 * Lists the inspection categories of one report and opens a single-report screen for the tapped
 * category. initData reads the report id from the "exam_entity" extra before calling
 * super.initData, so requestData can pass it to the injected presenter. The answer comes back
 * through setNewData into the base list. Each row shows only masterName.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerReportFullComponent;
import com.ralvenex.medical.di.module.ReportFullModule;
import com.ralvenex.medical.mvp.contract.ReportFullContract;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;
import com.ralvenex.medical.mvp.presenter.ReportFullPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.List;

public class ReportFullActivity extends BaseLCEActivity<ReportProjectEntity, ReportFullPresenter>
        implements ReportFullContract.View {

    /**
     * Set by ReportFullActivity_ViewBinding from rcv_doc_project and nulled on unbind.
     */
    RecyclerView rcvDocProject;

    private String reportId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReportFullComponent
                .builder()
                .appComponent(appComponent)
                .reportFullModule(new ReportFullModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before super.initData, so reportId is already set for any request made from there.
        // A missing extra leaves it null.
        reportId = getIntent().getStringExtra("exam_entity");
        super.initData(savedInstanceState);
    }

    /**
     * The whole list comes in one answer (no page is sent), so load-more is off.
     */
    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void requestData(int page, int pageSize) {
        // page and pageSize are ignored. The same reportId is sent on every load.
        mPresenter.getInspectMasterData(reportId);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_full;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvDocProject;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_inspection_project;
    }

    @Override
    protected void convert(ViewHelper helper, ReportProjectEntity itemData) {
        helper.setText(R.id.tv_inspection_category, itemData.masterName);
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<ReportProjectEntity, ViewHelper> adapter, int position, ReportProjectEntity itemData) {
        // Passes both the tapped entity and the report id this screen was opened with.
        RouterUtils.startSingleReportActivity(itemData, reportId);
    }

    @Override
    public void setNewData(List<ReportProjectEntity> reportList) {
        // The presenter's callback routes the list into the base class.
        setOrAddNewData(reportList);
    }
}
