/*
 * Lists a patient's visit records page by page and opens a record's detail on tap. The card number
 * from the intent, the paging values and an optional date range are gathered in params, which
 * requestData hands to the presenter. Results come back through setOrAddData. Each row shows
 * hospital, visit type and time, and has its own inner list of medication items built from ypList.
 * The right-hand action opens a date range picker whose choice stays in params for later requests.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerHealthMedicalListComponent;
import com.ralvenex.medical.di.module.HealthMedicalListModule;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.contract.HealthMedicalListContract;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;
import com.ralvenex.medical.mvp.model.entity.RecordDoorDetailEntity;
import com.ralvenex.medical.mvp.presenter.HealthMedicalListPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.common.log.CDLog;

/**
 * 就诊记录
 */
public class HealthMedicalListActivity extends BaseLCEActivity<MedicalEntity, HealthMedicalListPresenter> implements HealthMedicalListContract.View {

    @BindView(R.id.rcv_medical_record)
    RecyclerView rcvMedicalRecord;
    /**
     * Card number from the record_idcard extra, sent as kh with every request.
     */
    private String idCard;
    /**
     * Shared by requestData and the date filter. Keys persist between calls, so a date range, once
     * chosen, stays in every later request.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHealthMedicalListComponent.builder()
                .appComponent(appComponent)
                .healthMedicalListModule(new HealthMedicalListModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_health_medical_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Assigned before super.initData, so requestData(pageNo, pageCount) already has it if the
        // base class requests data while initializing.
        idCard = getIntent().getStringExtra("record_idcard");
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestData(int pageNo, int pageCount) {
        // kh, page and limit are overwritten on each call, while dateFrom and dateTo are left
        // untouched. For pageNo 2 and pageCount 10 the map holds page "2" and limit "10".
        params.put("kh", idCard);
        params.put("page", String.valueOf(pageNo));
        params.put("limit", String.valueOf(pageCount));
        mPresenter.getMedicalRecord(params);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // The base class obtains the list here; the end-offset decoration with argument 20 is
        // attached before the view is returned.
        rcvMedicalRecord.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvMedicalRecord;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_medical_list;
    }

    @Override
    protected void convert(ViewHelper helper, MedicalEntity item) {
        helper.setText(R.id.tv_hospital_name, item.hospitalName);
        // Same rule as the detail screen: 急诊 in text_red for emergency visits, 门诊 in colorPrimary
        // otherwise.
        helper.setText(R.id.tv_record_type, item.isEmergency() ? "急诊" : "门诊");
        ((TextView) helper.getView(R.id.tv_record_type)).setTextColor(ContextCompat.getColor(this, item.isEmergency() ? R.color.text_red : R.color.colorPrimary));
        helper.setKvValue(R.id.kv_record_time, item.jzksrq);
        RecyclerView rcvView = helper.getView(R.id.rcv_medical);
        // The inner list's layout manager and nested scrolling setting are applied anew each time
        // the row is bound.
        rcvView.setNestedScrollingEnabled(false);
        rcvView.setLayoutManager(new LinearLayoutManager(this));
        // A new anonymous adapter over this item's ypList is bound to the inner list on every
        // bind, so a reused row view shows the current item's medications.
        new BaseGuideAdapter<RecordDoorDetailEntity.YyjlBean, ViewHelper>(R.layout.item_medical_info, item.ypList) {
            @Override
            protected void convert(ViewHelper helper, RecordDoorDetailEntity.YyjlBean item) {
                // The key is xmmc and the value is X followed by ypsl; a ypsl of 3 shows as X3.
                helper.setKvKeyValue(R.id.kv_medical, item.xmmc, "X" + item.ypsl);
            }
        }.bindToRecyclerView(rcvView);
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<MedicalEntity, ViewHelper> adapter, int position, MedicalEntity t) {
        // Hands the tapped MedicalEntity to RouterUtils to open the detail screen.
        RouterUtils.startHealthMedicalDetailActivity(t);
    }

    @Override
    public void setOrAddData(List<MedicalEntity> data) {
        // Forwards the presenter's page of results to the base class's setOrAddNewData.
        setOrAddNewData(data);
    }

    @Override
    public void onRightClick(View right) {
        // The dialog returns start and end in args[0] and args[1]. They are stored as dateFrom and
        // dateTo before requestData() is called.
        DialogManager.showDateRangeDialog(args -> {
            CDLog.d(TAG, args[0] + "  " + args[1]);
            params.put("dateFrom", args[0]);
            params.put("dateTo", args[1]);
            requestData();
        });
    }
}
