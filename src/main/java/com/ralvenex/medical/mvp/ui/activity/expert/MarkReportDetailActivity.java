/*
 * Shows one report's detail for an expert to review. initData reads the report id from the
 * launching intent and prepares the abnormal-item list and the photo grid. requestData fetches the
 * detail through ApiUserService, keeps it in detailEntity and renders it into those views, so the
 * render step needs initData to have run first. A report with a file URL shows its comma-separated
 * images in the grid and hides the item list. A report without one shows the item list and lets
 * the abnormal-report row open ReportFullActivity.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ReportReadDetailEntity;
import com.ralvenex.medical.mvp.ui.activity.doctor.ReportFullActivity;
import com.ralvenex.medical.mvp.ui.adapter.ReportAbnormalAdapter;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.KeyValueView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.common.widget.CircleImageView;

/**
 * 批阅检验单详情
 */
public class MarkReportDetailActivity extends BaseSupportActivity {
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
    BGASortableNinePhotoLayout bgaReport;
    LinearLayout containerReportData;

    /**
     * Comes from the "exam_entity" extra and is null if the caller did not set it. It is passed
     * unchanged both to the detail request and to ReportFullActivity.
     */
    private String reportId;
    private ReportAbnormalAdapter guideAdapter;
    /**
     * Stays null until the request succeeds, and both renderReportDetail and onViewClicked return
     * early while it is null.
     */
    private ReportReadDetailEntity detailEntity;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the one the launching screen uses. A mismatch leaves reportId null
        // rather than failing here.
        reportId = getIntent().getStringExtra("exam_entity");
        rcvDocVal.setLayoutManager(new LinearLayoutManager(this));
        guideAdapter = new ReportAbnormalAdapter();
        // Binding the adapter now is what lets renderReportDetail fill the list later with setData
        // alone.
        guideAdapter.bindToRecyclerView(rcvDocVal);
        bgaReport.setNestedScrollingEnabled(false);
        bgaReport.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                // Preview opens at the tapped position over the grid's whole image list. The
                // models argument is not used.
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

    /**
     * Header fields are filled first. The branch on fileUrl then picks structured data (empty or
     * null URL) or an image gallery (non-empty URL), and exactly one of the two containers is
     * visible afterwards.
     */
    private void renderReportDetail() {
        if (detailEntity == null) {
            return;
        }
        kvExamProject.setValueText(detailEntity.projectName);
        kvDocNo.setValueText(detailEntity.getReportNo());
        kvCreatedTime.setValueText(detailEntity.createTime);
        Glide.with(this).load(detailEntity.headImage).apply(RequestOptionsManager.getAvatarOptions()).into(civAvatar);
        tvNick.setText(detailEntity.customerName);
        // A non-zero customerGender sets the view's selected state and zero clears it, so the
        // styling for the two states lives in the layout's selectors. Age is shown as a bare
        // number.
        tvMaleAge.setSelected(detailEntity.customerGender != 0);
        tvMaleAge.setText(String.valueOf(detailEntity.age));
        // The company line is hidden when orgName is null or empty. setText still runs so the view
        // never keeps an older value.
        tvCompany.setVisibility(!TextUtils.isEmpty(detailEntity.orgName) ? View.VISIBLE : View.GONE);
        tvCompany.setText(detailEntity.orgName);
        if (TextUtils.isEmpty(detailEntity.fileUrl)) {
            containerReportData.setVisibility(View.VISIBLE);
            bgaReport.setVisibility(View.GONE);
            guideAdapter.setData(detailEntity.reportAbnormalList);
            // The abnormal row's value is visible only in this branch, which matches onViewClicked
            // opening the full report only when fileUrl is empty.
            kvUnusualDoc.setValueVisible(true);
        } else {
            kvUnusualDoc.setValueVisible(false);
            containerReportData.setVisibility(View.GONE);
            bgaReport.setVisibility(View.VISIBLE);
            List<LocalMedia> imageList = new ArrayList<>();
            // Splits on commas with no trimming. For example, "a.jpg,b.jpg" gives two items with
            // paths "a.jpg" and "b.jpg", a trailing comma adds nothing, and "a.jpg,,b.jpg" gives
            // three items, the middle one with an empty path.
            String[] imageArr = detailEntity.fileUrl.split(",");
            for (String imageUrl : imageArr) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imageUrl);
                imageList.add(localMedia);
            }
            bgaReport.setData(imageList);
        }
    }

    @Override
    protected void requestData() {
        // Results arrive through RxUtils.applySchedulers. Failures go to the activity's error
        // handler and leave detailEntity unchanged.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getReportDetail(reportId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ReportReadDetailEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(ReportReadDetailEntity result) {
                        // The field is assigned before rendering because renderReportDetail reads
                        // it rather than taking a parameter.
                        detailEntity = result;
                        renderReportDetail();
                    }
                });
    }

    /**
     * Reached through the click listener set up in the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kv_unusual_doc:
                // Taps are ignored before the detail has loaded and for image-based reports.
                if (detailEntity == null || !TextUtils.isEmpty(detailEntity.fileUrl)) {
                    return;
                }
                // setClass changes the activity's own launching intent and reuses it. Every
                // original extra, "exam_entity" included, is therefore forwarded, with "entity"
                // added.
                Intent intent = getIntent().setClass(this, ReportFullActivity.class);
                intent.putExtra("entity", reportId);
                ArmsUtils.startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_detail;
    }
}
