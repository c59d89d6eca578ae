/*
 * Shows a submitted health record with the person's header data, a list of registered values and a
 * list of assessment answers. initData reads the record id from the "entity" extra and sets up two
 * adapters, one per list. requestData fetches the record, and renderResult fills the header and
 * hands registerList and assessmentList to the adapters. Both lists use the row type
 * HealthQuestionEntity.SurveyItemsListBean, showing its questionContent with getHealthDetail() as
 * the answer.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.HealthQuestionEntity;
import com.ralvenex.medical.mvp.model.entity.HealthRecordDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ExpandLayout;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;

import me.common.widget.CircleImageView;

public class HealthAssessDetailActivity extends BaseSupportActivity {
    @BindView(R.id.rcv_check_result)
    RecyclerView rcvCheckResult;

    @BindView(R.id.rcv_asses_result)
    RecyclerView rcvAssesResult;

    @BindView(R.id.kv_created_time)
    KeyValueView kvCreatedTime;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_male_age)
    TextView tvMaleAge;

    @BindView(R.id.kv_type)
    KeyValueView kvType;

    @BindView(R.id.kv_doc_no)
    KeyValueView kvDocNo;

    @BindView(R.id.tv_company)
    TextView tvCompany;

    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;
    /**
     * Adapter for rcvCheckResult. Each row is a KeyValueView that holds a question and its value.
     */
    private BaseGuideAdapter<HealthQuestionEntity.SurveyItemsListBean, ViewHelper> guideAdapter;
    /**
     * Adapter for rcvAssesResult. Each row shows a question that toggles an expandable answer.
     */
    private BaseGuideAdapter<HealthQuestionEntity.SurveyItemsListBean, ViewHelper> assesAdapter;
    /**
     * Record id from the intent. getStringExtra yields null when the extra is absent, and the
     * value is sent unchanged in the request.
     */
    private String mHealthRecordId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_assess_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mHealthRecordId = getIntent().getStringExtra("entity");
        // Both lists have nested scrolling off, so inside a scrolling parent they move with the
        // page instead of scrolling on their own.
        rcvCheckResult.setNestedScrollingEnabled(false);
        rcvCheckResult.setLayoutManager(new LinearLayoutManager(this));
        rcvAssesResult.setNestedScrollingEnabled(false);
        rcvAssesResult.setLayoutManager(new LinearLayoutManager(this));
        assesAdapter = new BaseGuideAdapter<HealthQuestionEntity.SurveyItemsListBean, ViewHelper>(R.layout.item_health_result) {
            @Override
            protected void convert(ViewHelper helper, HealthQuestionEntity.SurveyItemsListBean item) {
                helper.setText(R.id.tv_health_question, item.questionContent);
                ExpandLayout expandLayout = (ExpandLayout) helper.getView(R.id.expand_layout);
                // Rows are recycled, and the expand state belongs to the row's view, not to the
                // item. A reused row is reset so it starts collapsed.
                expandLayout.initExpand(false);
                // Each bind sets a new listener that replaces the old one and captures this row's
                // expandLayout, so a tap toggles only its own row.
                helper.getView(R.id.tv_health_question).setOnClickListener(v -> {
                    expandLayout.toggleExpand();
                });
                helper.setText(R.id.tv_answer_content, item.getHealthDetail());
            }
        };
        assesAdapter.bindToRecyclerView(rcvAssesResult);

        guideAdapter = new BaseGuideAdapter<HealthQuestionEntity.SurveyItemsListBean, ViewHelper>(R.layout.item_inspect_value) {
            @Override
            protected void convert(ViewHelper helper, HealthQuestionEntity.SurveyItemsListBean item) {
                // The row's root view must be a KeyValueView, so item_inspect_value has to use one
                // as its root or this cast throws ClassCastException.
                KeyValueView keyValueView = (KeyValueView) helper.itemView;
                keyValueView.setKeyText(item.questionContent);
                keyValueView.setValueText(item.getHealthDetail());
            }
        };
        guideAdapter.bindToRecyclerView(rcvCheckResult);
    }

    @Override
    protected void requestData() {
        // Errors go to the base class getErrorHandler(), and the data arriving in onSuccess is
        // rendered in a single step.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getHealthAssessDetail(mHealthRecordId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<HealthRecordDetailEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(HealthRecordDetailEntity data) {
                        renderResult(data);
                    }
                });
    }

    private void renderResult(HealthRecordDetailEntity data) {
        kvCreatedTime.setValueText(data.submitTime);

        // The avatar comes from getUserInfo().headImage, the user held by the base activity, while
        // the other header fields come from the record.
        GlideArms.with(this)
                .load(Api.getImgUrl(getUserInfo().headImage))
                .apply(RequestOptManager.getAvatarOptions())
                .into(civAvatar);

        tvNick.setText(data.fullName);
        kvType.setValueText(data.type);
        // Any gender value other than 0 sets the selected state. For example, gender 1 selects the
        // view and gender 0 clears it.
        tvMaleAge.setSelected(data.gender != 0);
        tvMaleAge.setText(String.valueOf(data.age));
        kvDocNo.setValueText(data.questionaryCode);
        tvCompany.setText(data.orgName);

        // setNewData replaces each list wholesale, so a repeated requestData shows only the latest
        // record's rows.
        guideAdapter.setNewData(data.registerList);
        assesAdapter.setNewData(data.assessmentList);
    }
}
