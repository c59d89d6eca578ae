/*
 * Shows the detail of one report. initData reads the report id from the "exam_entity" intent extra
 * and sets up the photo grid so that tapping an item opens a preview. requestData then fetches the
 * detail through ApiUserService by that id, so it relies on initData having run first. On success
 * the entity is stored in detailEntity and renderReportDetail copies it into the header, the
 * key-value rows and the photo grid. The view fields are assigned by
 * RuiCiReportActivity_ViewBinding before these methods touch them.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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
import com.ralvenex.medical.mvp.model.entity.RuiCiDocEntity;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.KeyValueView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import me.common.widget.CircleImageView;

/**
 * 睿刺检测报告
 */
public class RuiCiReportActivity extends BaseSupportActivity {

    /**
     * Layout views assigned by RuiCiReportActivity_ViewBinding from the inflated layout and reset
     * to null when it unbinds.
     */
    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvCompany;
    KeyValueView kvExamProject;
    KeyValueView kvDocNo;
    KeyValueView kvCreatedTime;
    KeyValueView kvUnusualDoc;
    BGASortableNinePhotoLayout bgaReport;

    /**
     * Last detail returned by the server; it stays null until the first successful response, and
     * renderReportDetail returns early while it is null.
     */
    private RuiCiDocEntity detailEntity;
    /**
     * Report id passed as is to getRcReportDetail; it is null when the intent carries no
     * "exam_entity" extra.
     */
    private String reportId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        reportId = getIntent().getStringExtra("exam_entity");
        bgaReport.setNestedScrollingEnabled(false);
        // Only the item-click callback does anything; the add, delete and exchange callbacks are
        // empty, so this delegate only opens a preview.
        bgaReport.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, LocalMedia model, List<LocalMedia> models) {
                // The preview gets the grid's full image list and the tapped index, so it opens on
                // the tapped image; for example, tapping the second of three images opens at index
                // 1.
                DialogManager.startPreviewDialog(i, bgaReport.getImageData());
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, List<LocalMedia> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, LocalMedia model, List<LocalMedia> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int i, int i1, List<LocalMedia> models) {

            }
        });
    }

    @Override
    protected void requestData() {
        // Only onSuccess is overridden, so a failed request is passed to the error handler given
        // to ResponseBoxSubscriber and leaves the screen as it was.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiUserService.class)
                .getRcReportDetail(reportId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<RuiCiDocEntity>(getErrorHandler()) {

                    @Override
                    public void onSuccess(RuiCiDocEntity entity) {
                        // The entity is stored before rendering because renderReportDetail reads
                        // the field, not a parameter.
                        detailEntity = entity;
                        renderReportDetail();
                    }
                });
    }

    private void renderReportDetail() {
        if (detailEntity == null) {
            return;
        }
        kvExamProject.setValueText(detailEntity.examineProject);
        kvDocNo.setValueText(detailEntity.reportNo);
        kvCreatedTime.setValueText(detailEntity.createTime);

        Glide.with(this).load(detailEntity.headUrl).apply(RequestOptionsManager.getAvatarOptions()).into(civAvatar);
        tvNick.setText(detailEntity.customerName);
        // Gender 0 leaves the age label unselected, and any other value, such as 1 or 2, selects
        // it.
        tvMaleAge.setSelected(detailEntity.customerGender != 0);
        tvMaleAge.setText(String.valueOf(detailEntity.customerAge));

        // The company label is hidden when orgName is null or empty and shown otherwise; the text
        // is set in either case.
        tvCompany.setVisibility(!TextUtils.isEmpty(detailEntity.orgName) ? View.VISIBLE : View.GONE);
        tvCompany.setText(detailEntity.orgName);
        // The value of the unusual-document row is hidden on every render, whatever the entity
        // holds.
        kvUnusualDoc.setValueVisible(false);

        bgaReport.setVisibility(View.VISIBLE);
        // Each URL in pdfUrlList becomes a LocalMedia that has only its path set, in list order;
        // two URLs give two grid items at indexes 0 and 1. setData then replaces the grid's
        // contents.
        List<LocalMedia> photos = new ArrayList<>();
        for (String model : detailEntity.pdfUrlList) {
            LocalMedia photoModel = new LocalMedia();
            photoModel.setPath(model);
            photos.add(photoModel);
        }
        bgaReport.setData(photos);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rui_ci_report;
    }
}
