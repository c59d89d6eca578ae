/*
 * Shows the detail of one examination report, whose id comes from the intent. initData prepares
 * three collapsed expandable sections, a results list and a photo grid, then requestData loads the
 * report through the user API service. renderReportDetail fills the header and sections from the
 * stored entity. It shows either the structured results list or the report images, depending on
 * whether a file URL is present. The section headers toggle their expandable panels.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.manager.RequestOptManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ReportReadDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.InspectionResultAdapter;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.ExpandLayout;
import com.ralvenex.medical.widget.KeyValueView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.common.utils.DataUtils;
import me.common.widget.CircleImageView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class IMDocDetailActivity extends BaseSupportActivity {

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_male_age)
    TextView tvMaleAge;
    @BindView(R.id.tv_exam_num)
    TextView tvExamNum;

    @BindView(R.id.tv_analysis_content)
    TextView tvAnalysisContent;
    @BindView(R.id.expand_doc_analysis)
    ExpandLayout expandDocAnalysis;
    @BindView(R.id.tv_suggestion_content)
    TextView tvSuggestionContent;
    @BindView(R.id.expand_doc_suggestion)
    ExpandLayout expandDocSuggestion;

    @BindView(R.id.tv_advance_content)
    TextView tvAdvanceContent;
    @BindView(R.id.expand_advance_suggestion)
    ExpandLayout expandAdvanceSuggestion;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.bga_report)
    BGASortableNinePhotoLayout bgaReport;
    @BindView(R.id.kv_exam_project)
    KeyValueView kvExamProject;
    @BindView(R.id.kv_doc_no)
    KeyValueView kvDocNo;
    @BindView(R.id.kv_created_time)
    KeyValueView kvCreatedTime;
    @BindView(R.id.tv_advance_suggestion)
    TextView tvAdvanceSuggestion;

    /**
     * Built locally in initData and used only for this screen's report request.
     */
    private RxErrorHandler mErrorHandler;

    private InspectionResultAdapter resultAdapter;
    private ReportReadDetailEntity detailEntity;

    private String reportId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_doc_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        reportId = getIntent().getStringExtra("entity");
        mErrorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // All three sections start collapsed; the header clicks handled in onViewClicked open and
        // close them.
        expandDocAnalysis.initExpand(false);
        expandDocSuggestion.initExpand(false);
        expandAdvanceSuggestion.initExpand(false);
        rcvResult.setLayoutManager(new LinearLayoutManager(this));
        // Both lists sit inside an outer scroll, so their own nested scrolling is turned off to
        // let the page scroll as one piece.
        rcvResult.setNestedScrollingEnabled(false);
        // The adapter is given the report id, so the rows it shows are tied to this report.
        resultAdapter = new InspectionResultAdapter(reportId);
        resultAdapter.bindToRecyclerView(rcvResult);
        bgaReport.setNestedScrollingEnabled(false);
        // Only the item tap does anything here, opening a preview of the grid's images at the
        // tapped position. Delete, add and reorder are left empty, which makes the grid read-only.
        bgaReport.setDelegate(new BGASortableNinePhotoLayout.Delegate() {

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bgaReport.getImageData());
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {

            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models) {
            }
        });
    }

    @Override
    protected void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getReportDetail(reportId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ReportReadDetailEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(ReportReadDetailEntity result) {
                        // The result is stored on the activity before rendering, because
                        // renderReportDetail reads the field rather than taking a parameter.
                        detailEntity = result;
                        renderReportDetail();
                    }
                });
    }

    private void renderReportDetail() {
        // The advanced-suggestion title and content are shown only when the list is non-empty, and
        // the title carries its size: three entries give "(3项)".
        if (!DataUtils.isEmpty(detailEntity.extensionSuggestionList)) {
            tvAdvanceContent.setVisibility(View.VISIBLE);
            tvAdvanceSuggestion.setVisibility(View.VISIBLE);
            tvAdvanceSuggestion.setText(String.format("建议进阶项目(%d项)", detailEntity.extensionSuggestionList.size()));
            tvAdvanceContent.setText(detailEntity.getSuggestProject());
        } else {
            tvAdvanceContent.setVisibility(View.GONE);
            tvAdvanceSuggestion.setVisibility(View.GONE);
        }
        tvSuggestionContent.setText(detailEntity.suggestions);
        // An empty fileUrl means the report has structured results, so the list is shown.
        // Otherwise the URLs are split on commas into images, for example "a.jpg,b.jpg" gives two
        // grid items.
        if (TextUtils.isEmpty(detailEntity.fileUrl)) {
            rcvResult.setVisibility(View.VISIBLE);
            bgaReport.setVisibility(View.GONE);
            resultAdapter.setNewData(detailEntity.reportResult);
        } else {
            rcvResult.setVisibility(View.GONE);
            bgaReport.setVisibility(View.VISIBLE);
            List<LocalMedia> mediaList = new ArrayList<>();
            for (String url : detailEntity.fileUrl.split(",")) {
                LocalMedia media = new LocalMedia();
                media.setPath(url);
                mediaList.add(media);
            }
            bgaReport.setData(mediaList);
        }
        tvNick.setText(detailEntity.customerName);
        tvCompany.setText(detailEntity.orgName);
        // The selected state is set for any non-zero gender value, which lets the view's selector
        // pick its style.
        tvMaleAge.setSelected(detailEntity.customerGender != 0);
        tvMaleAge.setText(String.valueOf(detailEntity.age));
        GlideArms.with(this).load(Api.getImgUrl(detailEntity.headImage))
                .apply(RequestOptManager.getAvatarOptions()).into(civAvatar);
        // The company line is hidden when the organisation name is empty.
        tvCompany.setVisibility(TextUtils.isEmpty(detailEntity.orgName) ? View.GONE : View.VISIBLE);
        tvCompany.setText(detailEntity.orgName);
        kvExamProject.setValueText(detailEntity.projectName);
        kvDocNo.setValueText(detailEntity.getReportNo());
        kvCreatedTime.setValueText(detailEntity.createTime);
    }

    /**
     * Each header toggles only its own panel, so the three sections open and close independently.
     */
    @OnClick({R.id.tv_doc_analysis, R.id.tv_doc_suggestion, R.id.tv_advance_suggestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_doc_analysis:
                expandDocAnalysis.toggleExpand();
                break;
            case R.id.tv_doc_suggestion:
                expandDocSuggestion.toggleExpand();
                break;
            case R.id.tv_advance_suggestion:
                expandAdvanceSuggestion.toggleExpand();
                break;
        }
    }
}
