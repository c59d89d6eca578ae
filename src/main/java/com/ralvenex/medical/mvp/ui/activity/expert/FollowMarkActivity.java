/*
 * Collects a follow-up mark for one sign record and submits it. initData reads the sign id from
 * the "entity" extra, stores it on the shared RequestFollowMark and builds an editable list of
 * suggested projects. requestData loads the sign's projects into two tag layouts. On confirm,
 * checkInput checks the input and fills the request from the advice text, the exam tags, the
 * recheck tags and the suggested list. The request is sent only if checkInput returns true; on
 * success a toast is shown and the screen closes. One RequestFollowMark instance is reused, so
 * each confirm tap overwrites the fields that checkInput reaches.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.api.request.RequestFollowMark;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.ProjectEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.TagFlexWithEnableLayout;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.common.bean.IFlowEnableBean;
import me.common.utils.DataUtils;
import me.common.utils.DateUtils;
import me.common.widget.RxToast;

/**
 * 复查标记
 */
public class FollowMarkActivity extends BaseSupportActivity {
    /**
     * These views are assigned by FollowMarkActivity_ViewBinding from the layout and set back to
     * null on unbind, so they are usable only between those two points.
     */
    TagFlexWithEnableLayout tagExamProject;
    TagFlexWithEnableLayout tagRecheckProject;
    TextView tvRecheckTime;
    EditText etReportAdvice;
    RecyclerView rcvSuggestAdvance;

    /**
     * signId is set in initData and the other fields in checkInput; the confirm branch submits
     * this object as it stands.
     */
    private RequestFollowMark mFollowMark = new RequestFollowMark();
    /**
     * Rows of suggested projects; its data list is what checkInput checks for times and appends to
     * the request.
     */
    private BaseGuideAdapter<RequestAdvanceMark.ProjectInner, ViewHelper> mAdvanceAdapter;

    private String mSignId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and that null is then used both as
        // the request's signId and as the project lookup key.
        mSignId = getIntent().getStringExtra("entity");
        mFollowMark.signId = mSignId;
        rcvSuggestAdvance.setLayoutManager(new LinearLayoutManager(this));
        rcvSuggestAdvance.addItemDecoration(new LineItemDecoration());
        mAdvanceAdapter = new BaseGuideAdapter<RequestAdvanceMark.ProjectInner, ViewHelper>(R.layout.item_advance_suggest) {
            @Override
            protected void convert(ViewHelper helper, RequestAdvanceMark.ProjectInner item) {
                // The position is read when the delete button is clicked rather than when the row
                // is bound, so it still points at the right row after earlier rows have been
                // removed.
                helper.getView(R.id.iv_delete).setOnClickListener(v -> {
                    remove(helper.getAdapterPosition());
                });
                helper.setText(R.id.tv_suggest_project, item.projectName);
                helper.setText(R.id.tv_time_range, item.proposalTime);
                helper.getView(R.id.tv_time_range)
                        .setOnClickListener(
                                v -> {
                                    // The picked date is written onto the item object itself, so
                                    // checkInput later sees it in the adapter data;
                                    // notifyItemChanged then redraws the row so the new time is
                                    // shown.
                                    DialogManager.showDateWheelDialog(FollowMarkActivity.this, (pickDate, view) -> {
                                        item.proposalTime = DateUtils.getFormatDate(pickDate);
                                        notifyItemChanged(helper.getAdapterPosition());
                                    });
                                }
                        );
            }

            @Override
            protected boolean isShowEmpty() {
                return false;
            }
        };
        mAdvanceAdapter.bindToRecyclerView(rcvSuggestAdvance);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_follow_mark_first;
    }

    @Override
    protected void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .getSignInnerProject(mSignId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<ProjectEntity>>(getErrorHandler()) {
                    @Override
                    public void onSuccess(List<ProjectEntity> innerItems) {
                        tagExamProject.setFlowContent(innerItems);
                        // The new ArrayList gives the recheck layout its own list instance, but
                        // the ProjectEntity elements are still shared by both layouts.
                        tagRecheckProject.setFlowContent(new ArrayList<>(innerItems));
                    }
                });
    }

    /**
     * Reached from the binding for three ids; an id with no case here leaves the switch without
     * effect.
     */
    public void onViewClicked(View view) {
        List<RequestAdvanceMark.ProjectInner> data = mAdvanceAdapter.getData();
        switch (view.getId()) {
            case R.id.tv_add_project:
                // The dialog gets the current rows, and its result replaces the whole adapter list
                // rather than being appended to it.
                DialogManager.showAdvanceDialog(data, newData -> mAdvanceAdapter.setNewData(newData));
                break;
            case R.id.tv_confirm_mark:
                // checkInput both checks the input and fills mFollowMark, so the request is sent
                // only once every check has passed.
                if (!checkInput(data)) return;
                ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                        .obtainRetrofitService(ApiExpertService.class)
                        .commitFollowMark(mFollowMark)
                        .compose(RxUtils.applySchedulers(this))
                        .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                            @Override
                            public void onSuccess(Object InnerDTOS) {
                                RxToast.success("提交成功");
                                finish();
                            }
                        });
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure: the advice must be non-empty,
     * each suggested item needs a time, and the final project list must not be empty.
     */
    private boolean checkInput(List<RequestAdvanceMark.ProjectInner> advanceList) {
        String advice = etReportAdvice.getText().toString();
        if (TextUtils.isEmpty(advice)) {
            RxToast.error(etReportAdvice.getHint().toString());
            return false;
        }
        mFollowMark.proposalContent = advice;

        // Every tag in the exam layout is joined by id, for example ids 3 and 7 give ",3,7", which
        // becomes "3,7" once the leading comma is stripped; no tags give "".
        List<? extends IFlowEnableBean> abnormalProject = tagExamProject.getFlowContent();
        StringBuilder builder = new StringBuilder();
        for (IFlowEnableBean iFlowEnableBean : abnormalProject) {
            // The cast holds because requestData fills this layout with ProjectEntity items.
            builder.append(",").append(((ProjectEntity) iFlowEnableBean).projectId);
        }
        // strip the leading comma
        mFollowMark.abnormalProjectId = builder.length() > 0 ? builder.substring(1) : "";

        List<? extends IFlowEnableBean> recheckProject = tagRecheckProject.getCheckFlowData();
        // The list is rebuilt from scratch on every call, so repeated confirm taps do not pile up
        // duplicate entries.
        mFollowMark.signProjectList = new ArrayList<>();
        for (IFlowEnableBean iFlowEnableBean : recheckProject) {
            ProjectEntity projectInnerDTO = (ProjectEntity) iFlowEnableBean;
            RequestAdvanceMark.ProjectInner inner = new RequestAdvanceMark.ProjectInner();
            inner.projectIds = projectInnerDTO.projectId;
            inner.projectName = projectInnerDTO.projectName;
            mFollowMark.signProjectList.add(inner);
        }
        // Only suggested items must have a time; items taken from the recheck tags carry no
        // proposalTime. The first item without a time stops the check, and its name appears in the
        // error.
        if (!DataUtils.isEmpty(advanceList)) {
            for (RequestAdvanceMark.ProjectInner inner : advanceList) {
                if (TextUtils.isEmpty(inner.proposalTime)) {
                    RxToast.error("请选择" + inner.projectName + "复查时间");
                    return false;
                }
            }
            mFollowMark.signProjectList.addAll(advanceList);
        }
        // Fails when neither the recheck tags nor the suggestions added any project.
        if (DataUtils.isEmpty(mFollowMark.signProjectList)) {
            RxToast.error("请选择复查项目");
            return false;
        }
        return true;
    }
}
