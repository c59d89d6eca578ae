/*
 * Shows one inspection report. A ReportProjectEntity and a report id arrive as intent extras.
 * initData sets the title and builds a striped list adapter, and requestData fetches the report
 * detail using both ids. A successful response fills the key-value header rows and replaces the
 * list with the detail's reportClinicList; a null body only raises an error toast. requestData
 * reads entity and mErrorHandler, so it depends on initData having set them first.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.InspectionDetailEntity;
import com.ralvenex.medical.mvp.model.entity.ReportAbnormalEntity;
import com.ralvenex.medical.mvp.model.entity.ReportProjectEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 查看单份检验报告
 */
public class SingleReportActivity extends BaseSupportActivity {

    @BindView(R.id.kv_department)
    KeyValueView kvDepartment;
    @BindView(R.id.kv_time)
    KeyValueView kvTime;
    @BindView(R.id.kv_category)
    KeyValueView kvCategory;
    @BindView(R.id.kv_created_time)
    KeyValueView kvCreatedTime;
    @BindView(R.id.rcv_doc)
    RecyclerView rcvDoc;
    @BindView(R.id.mtv_report_tips)
    MultiTextView mtvReportTips;
    /**
     * Renders one row per ReportAbnormalEntity. Each successful request replaces its data
     * entirely.
     */
    private BaseGuideAdapter<ReportAbnormalEntity, ViewHelper> guideAdapter;
    /**
     * Read from the "entity" extra. Its masterName becomes the screen title and its masterId is
     * sent with the request.
     */
    private ReportProjectEntity entity;
    private RxErrorHandler mErrorHandler;
    /**
     * Taken from the "package_order" extra and passed as the first argument of
     * getInspectDocDetail.
     */
    private String reportId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_single_report;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Built here because it needs this activity as context. The request subscriber reports its
        // failures through it.
        mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        entity = (ReportProjectEntity) getIntent().getSerializableExtra("entity");
        reportId = getIntent().getStringExtra("package_order");
        // If masterName is null or empty, the screen keeps whatever title the base screen already
        // shows.
        if (!TextUtils.isEmpty(entity.masterName)) {
            getTitleView().setTitle(entity.masterName);
        }

        rcvDoc.setLayoutManager(new LinearLayoutManager(this));
        rcvDoc.addItemDecoration(new LineItemDecoration());
        guideAdapter = new BaseGuideAdapter<ReportAbnormalEntity, ViewHelper>(R.layout.item_inspection_result) {
            @Override
            protected void convert(ViewHelper helper, final ReportAbnormalEntity entity) {
                ((TextView) helper.getView(R.id.tv_result)).setCompoundDrawablesWithIntrinsicBounds(0, 0, entity.getResultRes(), 0);
                // Row position sets the stripe colour: rows 0, 2 and 4 get R.color.line, and rows
                // 1 and 3 get white.
                int i = helper.getAdapterPosition();
                helper.itemView.setBackgroundColor(ContextCompat.getColor(SingleReportActivity.this,
                        i % 2 == 0 ? R.color.line : R.color.white));
                helper.setText(R.id.tv_project, entity.project);
                helper.setText(R.id.tv_result, String.valueOf(entity.result));
                helper.setText(R.id.tv_range, entity.getRange());
            }
        };
        // Binding attaches the adapter to rcvDoc, so later setNewData calls redraw the list
        // directly.
        guideAdapter.bindToRecyclerView(rcvDoc);
    }

    @Override
    protected void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(ApiUserService.class)
                .getInspectDocDetail(reportId, entity.masterId)
                .compose(RxUtils.<InspectionDetailEntity>applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<InspectionDetailEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(InspectionDetailEntity entity) {
                        // A null body stops here, so the header rows and the list keep whatever
                        // they showed before.
                        if (entity == null) {
                            RxToast.error("未查询到报告数据");
                            return;
                        }
                        renderDetailData(entity);
                        // setNewData replaces the list contents instead of adding to them.
                        guideAdapter.setNewData(entity.reportClinicList);
                    }
                });
    }

    /**
     * This parameter hides the field of the same name, so these values come from the server
     * response, not from the intent extra.
     */
    private void renderDetailData(InspectionDetailEntity entity) {
        kvCategory.setValueText(entity.inspectCategory);
        kvCreatedTime.setValueText(entity.createDate);
        kvTime.setValueText(entity.inspectDate);
    }

}
