/*
 * Shows one report's detail to a doctor and lets the doctor confirm the report reading. The report
 * entity arrives in the launching intent, and requestData fetches the detail by its reportId. The
 * result is stored in mData, and renderReportDetail fills the header, the suggestion fields and
 * either an image grid or an abnormal-item list. onViewClicked opens follow-up screens or, after
 * checking the shown labels, submits the confirmation through reportDetails. Results from
 * follow-up screens update the labels and reload the detail.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;
import com.ralvenex.medical.mvp.model.entity.ReportReadDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.ReportAbnormalAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.KeyValueView;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.common.utils.DataUtils;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * 报告 - 详情
 */
public class DetailsReportActivity extends BaseSupportActivity {


    /**
     * These view fields are filled by DetailsReportActivity_ViewBinding and set back to null when
     * it unbinds.
     */
    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvCompany;
    KeyValueView kvCreatedTime;
    KeyValueView kvDocNo;
    RecyclerView rcvDocVal;
    TextView tvAcceptPatientsDetails;
    KeyValueView stvReportAssessPage;
    KeyValueView stvSuggestProject;
    KeyValueView kvUnusualDoc;
    View containerReportData;
    BGASortableNinePhotoLayout bgaReport;
    private RxErrorHandler mErrorHandler;
    /**
     * Latest detail returned by the server; it stays null until the first successful response, and
     * both renderReportDetail and onViewClicked do nothing while it is null.
     */
    private ReportReadDetailEntity mData;
    private ReportAbnormalAdapter mAdapter;
    /**
     * Report passed in under "exam_entity"; its reportId keys the detail request, and its isOver
     * and reviewNo are read on clicks.
     */
    private ReportEntity entity;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_details_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // One handler serves both subscribers in this class, so request failures from both go
        // through ResponseErrorListenerImpl.
        mErrorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // The launching intent must carry a ReportEntity under this key, because requestData reads
        // entity.reportId.
        entity = (ReportEntity) getIntent().getSerializableExtra("exam_entity");

        rcvDocVal.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportAbnormalAdapter();
        // The adapter is bound once here; renderReportDetail only swaps its data.
        mAdapter.bindToRecyclerView(rcvDocVal);

        // Nested scrolling is turned off on the photo grid.
        bgaReport.setNestedScrollingEnabled(false);
        bgaReport.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                // Tapping an image opens a preview at the tapped position over all images in the
                // grid; the add, delete and reorder callbacks are empty, so those gestures change
                // nothing here.
                DialogManager.startPreviewDialog(position, bgaReport.getImageData());
            }

            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models) {

            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {

            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models) {

            }
        });

    }

    /**
     * Called after every successful detail request, so each reload redraws the screen from the new
     * mData.
     */
    private void renderReportDetail() {
        if (mData == null) {
            return;
        }
        kvDocNo.setValueText(mData.getReportNo());
        kvCreatedTime.setValueText(mData.createTime);
        // The confirm button is shown only while the report is not over.
        tvAcceptPatientsDetails.setVisibility(mData.isOver() ? View.GONE : View.VISIBLE);
        Glide.with(civAvatar)
                .load(Api.getImgUrl(mData.headImage))
                .apply(RequestOptionsManager.getAvatarOptions())
                .into(civAvatar);
        tvNick.setText(mData.customerName);
        // The selected state is true for any nonzero gender code and false for 0.
        tvMaleAge.setSelected(mData.customerGender != 0);
        tvMaleAge.setText(String.valueOf(mData.age));
        tvCompany.setVisibility(TextUtils.isEmpty(mData.orgName) ? View.GONE : View.VISIBLE);
        tvCompany.setText(mData.orgName);
        // An empty suggestion leaves the field's current value untouched; otherwise an over report
        // shows the full text, and one still open shows only a fixed label.
        if (!TextUtils.isEmpty(mData.suggestions)) {
            stvReportAssessPage.setValueText(mData.isOver() ? mData.suggestions : "已建议");
        }
        // A non-empty fileUrl switches to image mode: the grid is shown and the abnormal list
        // container is hidden; otherwise the reverse.
        if (!TextUtils.isEmpty(mData.fileUrl)) {
            kvUnusualDoc.setValueVisible(false);
            containerReportData.setVisibility(View.GONE);
            bgaReport.setVisibility(View.VISIBLE);
            List<LocalMedia> datas = new ArrayList<>();
            // A value such as "a.jpg,b.jpg" yields two grid items; String.split drops trailing
            // empty pieces, so "a.jpg," yields one.
            String[] list = mData.fileUrl.split(",");
            for (String img : list) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(img);
                datas.add(localMedia);
            }
            bgaReport.setData(datas);
        } else {
            kvUnusualDoc.setValueVisible(true);
            containerReportData.setVisibility(View.VISIBLE);
            bgaReport.setVisibility(View.GONE);
            mAdapter.setData(mData.reportAbnormalList);
        }
        //额外检查建议不为空时标记为已添加
        if (!DataUtils.isEmpty(mData.extensionSuggestionList)) {
            // A non-empty list sets the added label; an empty one leaves whatever text the field
            // already has.
            stvSuggestProject.setValueText("已添加");
            stvSuggestProject.setValueTextColor(getResources().getColor(R.color.tab_select));
        }
    }

    @Override
    protected void requestData() {
        // The response lands in onSuccess, which stores it and redraws.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getReportDetail(entity.reportId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ReportReadDetailEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(ReportReadDetailEntity data) {
                        mData = data;
                        renderReportDetail();
                    }
                });
    }

    /**
     * Single click entry for the four views wired in the binding class; clicks before the detail
     * has loaded are ignored.
     */
    public void onViewClicked(View view) {
        if (mData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.kv_unusual_doc: //异常报告
                // In image mode the abnormal-report row opens nothing.
                if (!TextUtils.isEmpty(mData.fileUrl)) {
                    return;
                }
                // A copy of the incoming intent is used with a new target class, so its extras
                // travel along. In the copy, "exam_entity" is then overwritten with the reportId
                // in place of the ReportEntity.
                Intent intent = new Intent(getIntent()).setClass(this, ReportFullActivity.class);
                intent.putExtra("exam_entity", entity.reportId);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.stv_report_assess_page:
                // This check reads the intent's entity, not the freshly loaded mData.
                if (entity.isOver()) {
                    return;
                }
                RouterUtils.startReportPageActivity(mData.reportId, entity.reviewNo, mData.suggestions);
                break;
            case R.id.stv_suggest_project:  //进阶检查项目
                // Here getIntent() itself gets the new target class, so the extras it already
                // holds travel along; the result comes back to onActivityResult with request code
                // 103.
                Intent intent2 = getIntent().setClass(this, SuggestAdvanceActivity.class);
                intent2.putExtra("entity", (Serializable) mData.extensionSuggestionList);
                intent2.putExtra("status", mData.isOver());
                intent2.putExtra("reportId", mData.reportId);
                startActivityForResult(intent2, 103);
                break;
            case R.id.tv_accept_patients_details: //确认提交报告
                // Submission is refused while the assessment row still shows this label; a missing
                // suggestion project only adds a warning, and both dialogs call reportDetails on
                // confirm.
                if (stvReportAssessPage.getValueText().equals("未建议")) {
                    showMessage("您还未完成异常报告建议");
                    return;
                }
                if (stvSuggestProject.getValueText().equals("未添加")) {
                    new TipsDialog.Builder(this)
                            .setTitle("异常报告")
                            .setContent("您还未添加进阶检查项目是否确认提交报告解读")
                            .setCancelBtn("取消")
                            .setConfirmBtn("确定", (v) -> reportDetails())
                            .create()
                            .show();
                    return;
                }
                new TipsDialog.Builder(this)
                        .setTitle("异常报告")
                        .setContent("是否确认提交报告解读")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", (v) -> reportDetails())
                        .create()
                        .show();

                break;
        }
    }

    /**
     * Sends the confirmation for mData.reportId and, on success, closes the screen.
     */
    private void reportDetails() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .reportSuggestion(mData.reportId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        tvAcceptPatientsDetails.setVisibility(View.GONE);
                        RxToast.success("确认解读提交成功");
                        // Other screens listening on this tag can refresh before this one
                        // finishes.
                        EventBus.getDefault().post("event_report_refresh", "event_report_refresh");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled child screen leaves the labels unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101: //提交异常报告原因
                    if (data == null) {
                        return;
                    }
                    // The label is marked only when the child returns "已提交" under "related_data",
                    // after which the detail is reloaded.
                    if (data.getStringExtra("related_data").equals("已提交")) {
                        stvReportAssessPage.setValueText("已建议");
                        stvReportAssessPage.setValueTextColor(getResources().getColor(R.color.tab_select));
                        requestData();
                    }
                    break;
                case 103: //添加进阶检查建议成功
                    // Request 103 needs no result data: any OK result marks the projects as added
                    // and reloads.
                    stvSuggestProject.setValueText("已添加");
                    stvSuggestProject.setValueTextColor(getResources().getColor(R.color.tab_select));
                    requestData();
                    break;
            }
        }
    }
}
