/*
 * Shows one examination report. The launching intent supplies a HealthReportEntity whose jzlsh and
 * bgdh identify the report, and initData fetches its detail. renderDetailData then fills the
 * patient and visit header and lists the jybg entries. Each list row shows the item's project,
 * result and range, a result icon, and a background that alternates by position.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiHealthFileService;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.InspectionSingleEntity;
import com.ralvenex.medical.mvp.model.entity.ReportDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReportDetailActivity extends BaseSupportActivity {

    TextView tvHospitalName;
    TextView tvRecordType;
    KeyValueView kvDoctor;
    KeyValueView kvDepartment;
    KeyValueView kvRecordInfo;
    KeyValueView kvRecordTime;
    KeyValueView kvName;
    KeyValueView kvMale;
    KeyValueView kvAge;
    KeyValueView kvReportType;
    RecyclerView rcvDoc;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_reprot_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent must carry a HealthReportEntity under the key entity, because its fields are
        // read immediately.
        HealthReportEntity report = (HealthReportEntity) getIntent().getSerializableExtra("entity");
        RxErrorHandler errorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // This request starts from initData, and the error handler is local because nothing else
        // uses it.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiHealthFileService.class)
                .getReportDetail(report.jzlsh, report.bgdh)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ReportDetailEntity>(errorHandler) {
                    @Override
                    public void onSuccess(ReportDetailEntity data) {
                        renderDetailData(data);
                    }
                });
    }

    private void renderDetailData(ReportDetailEntity detailEntity) {
        tvHospitalName.setText(detailEntity.jzjl.hospitalName);
        kvDepartment.setValueText(detailEntity.jzjl.jzksmc);
        kvRecordTime.setValueText(detailEntity.jzjl.jyrq);
        kvName.setValueText(detailEntity.jzjl.brxm);
        // Only the exact string 1 maps to 男; any other value, null included, shows 女, and calling
        // equals on the literal never throws for null.
        kvMale.setValueText("1".equals(detailEntity.jzjl.brxb) ? "男" : "女");
        kvAge.setValueText(detailEntity.jzjl.brnl);
        kvReportType.setValueText(detailEntity.jzjl.bgdlb);
        // Same rule for mzzybz: 1 gives 门诊, and anything else, null included, gives 住院.
        tvRecordType.setText("1".equals(detailEntity.jzjl.mzzybz) ? "门诊" : "住院");

        // The layout manager and adapter are created here, so each render installs a fresh adapter
        // on rcvDoc.
        rcvDoc.setLayoutManager(new LinearLayoutManager(this));
        BaseGuideAdapter<InspectionSingleEntity, ViewHelper> adapter =
                new BaseGuideAdapter<InspectionSingleEntity, ViewHelper>(R.layout.item_inspection_result) {
                    @Override
                    protected void convert(ViewHelper helper, InspectionSingleEntity item) {
                        TextView tvResult = helper.getView(R.id.tv_result);
                        // Sets only the right-hand drawable, from getResultRes; passing 0 leaves
                        // the other three sides without a drawable.
                        tvResult.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getResultRes(), 0);
                        // Rows are striped by adapter position: positions 0, 2 and 4 get
                        // R.color.line, and 1 and 3 get white. A position of -1 gives -1 % 2 = -1
                        // and so white.
                        int index = helper.getAdapterPosition();
                        helper.itemView.setBackgroundColor(
                                ContextCompat.getColor(ReportDetailActivity.this,
                                        index % 2 == 0 ? R.color.line : R.color.white));
                        helper.setText(R.id.tv_project, item.project);
                        helper.setText(R.id.tv_result, String.valueOf(item.result));
                        helper.setText(R.id.tv_range, item.getRange());
                    }
                };
        adapter.bindToRecyclerView(rcvDoc);
        // bindToRecyclerView attaches the adapter first, and setNewData then replaces its items
        // with jybg.
        adapter.setNewData(detailEntity.jybg);
    }
}
