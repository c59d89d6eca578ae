/*
 * Shows a report detail fetched with getTraditionalReportDetail. The header is filled the same way
 * as in the other report screen. The abnormal items and the physics projects are merged into one
 * multi-type list. initData builds the list and its adapter, and requestData fetches, stores and
 * renders the result. Tapping the abnormal-report row always opens TraditionalReportActivity with
 * the report id.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.TraditionalReportEntity;
import com.ralvenex.medical.mvp.ui.adapter.MarkTraditionalReportAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.common.widget.CircleImageView;

/**
 * 中医报告
 */
public class MarkTraditionalReportDetailActivity extends BaseSupportActivity {
    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvExamNum;
    TextView tvCompany;
    KeyValueView kvExamProject;
    KeyValueView kvDocNo;
    KeyValueView kvCreatedTime;
    KeyValueView kvUnusualDoc;
    RecyclerView rcvDocVal;

    private String reportId;
    private MarkTraditionalReportAdapter guideAdapter;
    /**
     * Null until the request succeeds. renderReportDetail returns early while it is null, but
     * onViewClicked does not read it.
     */
    private TraditionalReportEntity detailEntity;

    @Override
    public void initData(Bundle savedInstanceState) {
        reportId = getIntent().getStringExtra("exam_entity");
        rcvDocVal.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider between rows using LineItemDecoration's default appearance.
        rcvDocVal.addItemDecoration(new LineItemDecoration());
        guideAdapter = new MarkTraditionalReportAdapter();
        guideAdapter.bindToRecyclerView(rcvDocVal);
    }

    private void renderReportDetail() {
        if (detailEntity == null) {
            return;
        }
        kvExamProject.setValueText(detailEntity.projectName);
        kvDocNo.setValueText(detailEntity.getReportNo());
        kvCreatedTime.setValueText(detailEntity.createTime);
        Glide.with(this).load(detailEntity.headImage).apply(RequestOptionsManager.getAvatarOptions()).into(civAvatar);
        tvNick.setText(detailEntity.customerName);
        tvMaleAge.setSelected(detailEntity.customerGender != 0);
        tvMaleAge.setText(String.valueOf(detailEntity.age));
        tvCompany.setVisibility(!TextUtils.isEmpty(detailEntity.orgName) ? View.VISIBLE : View.GONE);
        tvCompany.setText(detailEntity.orgName);
        // Abnormal entries come first, then physics projects. For example, 2 abnormal items and 3
        // projects give 5 rows with the abnormal ones on top. Both lists must be non-null, because
        // addAll throws on null.
        List<MultiItemEntity> data = new ArrayList<>();
        data.addAll(detailEntity.reportAbnormalList);
        data.addAll(detailEntity.physicsProjects);
        // setNewData replaces any earlier rows instead of appending to them.
        guideAdapter.setNewData(data);
    }

    @Override
    protected void requestData() {
        // On success the result is stored and rendered, and failures go to the activity's error
        // handler.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getTraditionalReportDetail(reportId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<TraditionalReportEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(TraditionalReportEntity result) {
                        detailEntity = result;
                        renderReportDetail();
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_unusual_doc:
                // Builds a fresh intent carrying only the "entity" extra, and it opens even if the
                // detail has not loaded yet.
                startActivity(new Intent(this, TraditionalReportActivity.class).putExtra("entity", reportId));
                break;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_traditional_report_detail;
    }
}
