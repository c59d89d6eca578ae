/*
 * Shows one health plan's detail. initData reads the plan id from the launching intent and
 * prepares the project list, requestData fetches the plan through ApiStepService, and the success
 * callback fills the views. The fetched entity is cached in mHealthPlanDetailEntity, which
 * onViewClicked needs in order to open the report screen. A plan status of 3 or 4 switches the
 * screen from the project list to a referral section, and the referral's own status code sets the
 * style of its label.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.HealthPlanDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.HealthPlanAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import me.common.annotation.aspect.SingleClick;

public class InterveneDetailActivity extends BaseSupportActivity {

    /**
     * These view fields are assigned by InterveneDetailActivity_ViewBinding and set to null on
     * unbind, so they are valid only between those two points.
     */
    KeyValueView kvSickReport;
    KeyValueView kvAbnormalProjects;
    TextView tvStatus;
    KeyValueView kvSuggestion;
    KeyValueView kvReferType;
    TextView tvReferStatus;
    LinearLayout containerRefer;
    RecyclerView rcvProjects;
    private HealthPlanAdapter guideAdapter;
    /**
     * Null until the first successful fetch. It is the guard for the report click.
     */
    private HealthPlanDetailEntity mHealthPlanDetailEntity;
    private String mHealthPlanId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_plan_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The plan id arrives under the extra key "entity". If the extra is absent the id stays
        // null and is passed to getHealthPlanDetail unchanged.
        mHealthPlanId = getIntent().getStringExtra("entity");
        rcvProjects.setLayoutManager(new LinearLayoutManager(this));
        rcvProjects.addItemDecoration(new EndOffsetItemDecoration(10));
        guideAdapter = new HealthPlanAdapter();
        // The adapter must exist before renderHealthPlanDetail runs, because that method hands it
        // the project list.
        guideAdapter.bindToRecyclerView(rcvProjects);
    }

    @Override
    public void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getHealthPlanDetail(mHealthPlanId)
                .compose(RxUtils.<HealthPlanDetailEntity>applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<HealthPlanDetailEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(HealthPlanDetailEntity healthPlanDetailEntity) {
                        renderHealthPlanDetail(healthPlanDetailEntity);
                    }
                });
    }

    @SingleClick
    public void onViewClicked(View view) {
        // Clicks before the detail has loaded are ignored, because the signId passed on comes from
        // the cached entity.
        if (view.getId() == R.id.kv_sick_report && mHealthPlanDetailEntity != null) {
            startActivity(new Intent(InterveneDetailActivity.this, HealthPlanReportActivity.class)
                    .putExtra("entity", mHealthPlanDetailEntity.signId));
        }
    }

    private void renderHealthPlanDetail(HealthPlanDetailEntity planDetailEntity) {
        mHealthPlanDetailEntity = planDetailEntity;
        kvSickReport.setKeyText(planDetailEntity.getTransformStatus());
        kvSickReport.setKeyTextColor(planDetailEntity.getTransformColor());
        kvAbnormalProjects.setValueText(planDetailEntity.project);
        tvStatus.setText(planDetailEntity.getStatusStr());
        kvSuggestion.setValueText(planDetailEntity.content);
        kvReferType.setValueText(planDetailEntity.getReferType());
        // For status 3 or 4 the referral container shows and the project list hides. For any other
        // status, such as 1, the reverse applies.
        containerRefer.setVisibility(planDetailEntity.status == 3 || planDetailEntity.status == 4 ? View.VISIBLE : View.GONE);
        rcvProjects.setVisibility(planDetailEntity.status == 3 || planDetailEntity.status == 4 ? View.GONE: View.VISIBLE);
        // The adapter receives projectList for every status, including 3 and 4, where the list is
        // hidden.
        guideAdapter.setNewData(planDetailEntity.projectList);
        if (planDetailEntity.status == 3 || planDetailEntity.status == 4) {
            // Only referral statuses reach renderReferData, so for other statuses the referral
            // label is never restyled.
            renderReferData(planDetailEntity);
        }
    }

    private void renderReferData(HealthPlanDetailEntity planDetailEntity) {
        HealthPlanDetailEntity.ReferInner referralInfo = planDetailEntity.referralInfo;
        // Without referral info the status label keeps whatever state the layout or an earlier
        // render left it in.
        if (referralInfo == null) {
            return;
        }
        // Code 1 hides the label. Codes 2 and 3 show it with the same text color and background
        // but different text. Code 4 uses its own color and background. Any other value leaves the
        // label unchanged.
        switch (referralInfo.referralStatus) {
            case 1: {
                tvReferStatus.setVisibility(View.GONE);
                break;
            }
            case 2: {
                tvReferStatus.setVisibility(View.VISIBLE);
                tvReferStatus.setText("已提交");
                tvReferStatus.setTextColor(0xff417de6);
                tvReferStatus.setBackgroundResource(R.drawable.shape_appoint);
                break;
            }
            case 3: {
                tvReferStatus.setVisibility(View.VISIBLE);
                tvReferStatus.setText("已预约");
                tvReferStatus.setTextColor(0xff417de6);
                tvReferStatus.setBackgroundResource(R.drawable.shape_appoint);
                break;
            }
            case 4: {
                tvReferStatus.setVisibility(View.VISIBLE);
                tvReferStatus.setText("自诊");
                tvReferStatus.setTextColor(0xffff004a);
                tvReferStatus.setBackgroundResource(R.drawable.shape_appoint_self);
                break;
            }
        }
    }
}
