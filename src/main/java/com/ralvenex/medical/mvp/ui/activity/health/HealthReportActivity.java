/*
 * Lists a patient's reports page by page in one of two modes, chosen by the report_test extra
 * (title 检验报告 when isTestReport is true, 检查报告 when false). The mode is given to the presenter,
 * sent with every page request, chooses which entity fields each row shows, and is passed inverted
 * when a row opens its detail. The params map carries the card number, paging values and an
 * optional date range from the right-hand action.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerHealthReportComponent;
import com.ralvenex.medical.di.module.RecordMedicalModule;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.presenter.RecordMedicalPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.common.log.CDLog;

/**
 * 检验报告，检查报告
 */
public class HealthReportActivity extends BaseLCEActivity<HealthReportEntity, RecordMedicalPresenter> implements RecordMedicalContract.View<HealthReportEntity> {

    @BindView(R.id.rcv_medical_record)
    RecyclerView rcvMedicalRecord;
    /**
     * Defaults to true when the intent has no report_test extra; set once in initData.
     */
    private boolean isTestReport;
    private String idCard;
    private Map<String, String> params = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHealthReportComponent.builder()
                .appComponent(appComponent)
                .recordMedicalModule(new RecordMedicalModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_record_medical;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        isTestReport = getIntent().getBooleanExtra("report_test", true);
        idCard = getIntent().getStringExtra("record_idcard");
        // The presenter gets the mode before super.initData, so it is already set for any request
        // the base initialization may make.
        mPresenter.setReportTest(isTestReport);
        getTitleView().setTitle(isTestReport ? "检验报告" : "检查报告");
        super.initData(savedInstanceState);
    }

    @Override
    protected int getEmptyTopDrawable() {
        return R.mipmap.ic_empty_report;
    }

    @Override
    protected String getEmptyDescText() {
        return "暂无报告";
    }

    @Override
    protected void requestData(int pageNo, int pageCount) {
        params.put("kh", idCard);
        params.put("page", String.valueOf(pageNo));
        params.put("limit", String.valueOf(pageCount));
        // isTestReport travels with every page request, alongside kh, page, limit and any stored
        // date range.
        mPresenter.getDocumentData(isTestReport, params);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvMedicalRecord;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_record_doc;
    }

    @Override
    protected void convert(ViewHelper helper, HealthReportEntity item) {
        helper.setText(R.id.tv_hospital_name, item.hospitalName);
        // In test mode the row shows jyrq and bgdlb; otherwise it shows jysj and jcmc.
        helper.setKvValue(R.id.kv_record_inTime, isTestReport?item.jyrq:item.jysj);
        helper.setKvValue(R.id.kv_doc_type, isTestReport?item.bgdlb:item.jcmc);
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<HealthReportEntity, ViewHelper> adapter, int position, HealthReportEntity t) {
        // The detail screen gets the negated flag, so it receives true only when isTestReport is
        // false.
        RouterUtils.startHealthReportDetailActivity(t,!isTestReport);
    }

    @Override
    public void setOrAddData(List<HealthReportEntity> data) {
        setOrAddNewData(data);
    }

    @Override
    public void onRightClick(View right) {
        DialogManager.showDateRangeDialog(args -> {
            CDLog.d(TAG, args[0] + "  " + args[1]);
            // The chosen range stays in params, so every later page request includes dateFrom and
            // dateTo along with the refreshed kh, page and limit.
            params.put("dateFrom", args[0]);
            params.put("dateTo", args[1]);
            requestData();
        });
    }
}
