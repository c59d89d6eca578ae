/*
 * Shows one sign record's mark details and lets the user start or confirm marks. initData reads a
 * MarkEntity from the "entity" extra and prepares the report list. onResume reloads the details,
 * and renderMarkDetail fills the header, the reports and the three mark rows and keeps the entity
 * for the click checks. A mark row opens its marking screen only after the details have loaded and
 * while neither the confirm mark nor that row's mark is set. The confirm button asks through a
 * dialog before confirmMark posts the request and closes the screen.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.MarkDetailEntity;
import com.ralvenex.medical.mvp.model.entity.MarkEntity;
import com.ralvenex.medical.mvp.ui.adapter.MarkReportAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.annotation.aspect.SingleClick;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;

/**
 * 专家标记详情
 */
public class MarkDetailActivity extends BaseSupportActivity {
    /**
     * These views are assigned by MarkDetailActivity_ViewBinding and set back to null on unbind.
     */
    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvCompany;
    KeyValueView kvPushTime;
    RecyclerView rcvMarkReport;
    TextView tvConfirmMark;
    KeyValueView kvMarkImpression;
    KeyValueView kvMarkHighRisk;
    KeyValueView kvMarkFollow;

    private MarkReportAdapter reportAdapter;
    /**
     * Must be present in the intent, because its signId is read by onResume, the mark rows and
     * confirmMark.
     */
    private MarkEntity markEntity;

    /**
     * Stays null until the first successful load; the mark-row clicks check for this before
     * reading its flags.
     */
    private MarkDetailEntity mMarkDetailEntity;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        markEntity = (MarkEntity) getIntent().getSerializableExtra("entity");
        rcvMarkReport.setNestedScrollingEnabled(false);
        rcvMarkReport.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new MarkReportAdapter(this);
        reportAdapter.bindToRecyclerView(rcvMarkReport);
    }

    @Override
    protected void onResume() {
        // The request is sent in onResume rather than initData, so it runs again each time the
        // screen returns to the front, for example after a marking screen closes.
        super.onResume();
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .getMarkDetail(markEntity.signId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<MarkDetailEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(MarkDetailEntity MarkDetailEntity) {
                        renderMarkDetail(MarkDetailEntity);
                    }
                });
    }

    private void renderMarkDetail(MarkDetailEntity baseEntity) {
        mMarkDetailEntity = baseEntity;
        // The confirm button is hidden once the record is confirmed.
        tvConfirmMark.setVisibility(baseEntity.isConfirmMark() ? View.GONE : View.VISIBLE);
        if (baseEntity.userInfo != null) {
            // INVISIBLE hides the company text but keeps its space in the layout.
            if (TextUtils.isEmpty(baseEntity.userInfo.orgName)) {
                tvCompany.setVisibility(View.INVISIBLE);
            }
            kvPushTime.setValueText(baseEntity.userInfo.createTime);
            tvCompany.setText(baseEntity.userInfo.orgName);
            tvNick.setText(baseEntity.userInfo.userName);
            // A sex value of 0 selects the male icon; any other value selects the female icon.
            @DrawableRes int sexDrawable = baseEntity.userInfo.sex == 0 ? R.mipmap.ic_male : R.mipmap.ic_female;
            tvMaleAge.setCompoundDrawablesWithIntrinsicBounds(sexDrawable, 0, 0, 0);
            // String.valueOf is needed because setText with a plain int would be read as a string
            // resource id.
            tvMaleAge.setText(String.valueOf(baseEntity.userInfo.age));
            Glide.with(this)
                    .load(baseEntity.userInfo.headUrl)
                    .apply(RequestOptionsManager.getAvatarOptions())
                    .into(civAvatar);
        }
        // Replaces the report rows with the loaded list on every load.
        reportAdapter.setNewData(baseEntity.reportList);

        // Each mark row shows "已标记" when its mark is set and is left empty otherwise.
        kvMarkImpression.setValueText(baseEntity.isImpressionMark() ? "已标记" : "");
        kvMarkFollow.setValueText(baseEntity.isFollowMark() ? "已标记" : "");
        kvMarkHighRisk.setValueText(baseEntity.isHighRiskMark() ? "已标记" : "");
    }

    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_mark:
                // confirmMark runs only from the dialog's confirm button; cancel just closes the
                // dialog.
                new TipsDialog.Builder(this)
                        .setContent("您确认将此客户标记为健康人群吗？")
                        .setConfirmBtn("确认", v1 -> {
                            confirmMark();
                        })
                        .setCancelBtn("取消")
                        .create()
                        .show();
                break;
            case R.id.kv_mark_impression:
                // The click is ignored when no details have loaded yet, when the record is already
                // confirmed, or when this mark is already set.
                if (mMarkDetailEntity == null || mMarkDetailEntity.isConfirmMark() || mMarkDetailEntity.isImpressionMark())
                    return;
                // The impression and high-risk rows open the same screen and differ only in the
                // first argument: 2 here and 1 for high risk.
                RouterUtils.startAdvanceMarkFirstActivity(2, markEntity.signId);
                break;
            case R.id.kv_mark_high_risk:
                if (mMarkDetailEntity == null || mMarkDetailEntity.isConfirmMark() || mMarkDetailEntity.isHighRiskMark())
                    return;
                RouterUtils.startAdvanceMarkFirstActivity(1, markEntity.signId);
                break;
            case R.id.kv_mark_follow:
                if (mMarkDetailEntity == null || mMarkDetailEntity.isConfirmMark() || mMarkDetailEntity.isFollowMark())
                    return;
                RouterUtils.startFollowMarkFirstActivity(markEntity.signId);
                break;
        }
    }

    /**
     * On success the screen finishes instead of rendering again, so the new state is shown only
     * when the detail screen is opened again.
     */
    private void confirmMark() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .confirmMark(markEntity.signId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object InnerDTOS) {
                        RxToast.success("标记成功");
                        finish();
                    }
                });
    }
}
