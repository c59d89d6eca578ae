/*
 * Shows a traditional-medicine constitution report. initData reads the project id from the
 * "entity" intent extra, binds a result adapter built with that id, and then requests the report
 * detail through ApiStepService right away. On success renderReportDetail fills the header, the
 * key-value rows, the result list and the result and advice text. Tapping the expand label calls
 * onViewClicked, which the binding class wires up, and that toggles the collapsible section.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.TraditionalReportDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.TraditionalResultAdapter;
import com.ralvenex.medical.widget.ExpandLayout;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

/**
 * 中医体质报告
 */
public class TraditionalReportActivity extends BaseSupportActivity {

    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvCompany;
    ImageView ivQrcode;
    KeyValueView kvExamProject;
    KeyValueView kvDocNo;
    KeyValueView kvCreatedTime;
    TextView tvExpandWallet;
    RecyclerView rcvProject;
    ExpandLayout expandLayout;
    TextView tvCheckResult;
    TextView tvCheckSuggestion;
    /**
     * Built in initData with the project id; the report's result list is handed to it on each
     * successful load.
     */
    private TraditionalResultAdapter resultAdapter;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The same id is passed to the result adapter and used for the detail request.
        String projectId = getIntent().getStringExtra("entity");

        rcvProject.setLayoutManager(new LinearLayoutManager(this));
        rcvProject.setNestedScrollingEnabled(false);
        resultAdapter = new TraditionalResultAdapter(projectId);
        resultAdapter.bindToRecyclerView(rcvProject);


        // The request goes out in initData itself, so it runs once the views and the adapter are
        // set up; failures go to the error handler because only onSuccess is overridden.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiStepService.class)
                .getTraditionalReportDetail(projectId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<TraditionalReportDetailEntity>(getErrorHandler()) {

                    @Override
                    public void onSuccess(TraditionalReportDetailEntity entity) {
                        renderReportDetail(entity);
                    }
                });
    }

    private void renderReportDetail(TraditionalReportDetailEntity entity) {
        // headUrl is first turned into a full address by Api.getImgUrl and then loaded with the
        // avatar options.
        Glide.with(this).load(Api.getImgUrl(entity.headUrl)).apply(RequestOptManager.getAvatarOptions()).into(civAvatar);
        // setNewData replaces any earlier results with the entity's reportResult list.
        resultAdapter.setNewData(entity.reportResult);
        expandLayout.initExpand(false);

        tvNick.setText(entity.customerName);
        // The selected state is the inverse of isMale, so a male customer leaves the label
        // unselected.
        tvMaleAge.setSelected(!entity.isMale());
        tvMaleAge.setText(String.valueOf(entity.customerAge));
        kvDocNo.setValueText(entity.reportNo);
        tvCompany.setText(entity.orgName);
        kvExamProject.setValueText(entity.examineProject);
        kvCreatedTime.setValueText(entity.createTime);

        tvCheckResult.setText(entity.checkResult);
        // Every occurrence of the exact marker sequence in advise is replaced by a line break; the
        // rest of the text is left unchanged.
        tvCheckSuggestion.setText(entity.advise.replace("#x0D;//n #x0D;//n", "\n"));
    }


    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_traditional_report;
    }

    /**
     * Runs through the binding's click listener on the expand label; the state is read after
     * toggling, so the label's selected state matches whether the section is now expanded.
     */
    public void onViewClicked() {
        expandLayout.toggleExpand();
        tvExpandWallet.setSelected(expandLayout.isExpand());
    }
}
