/*
 * Shows a person's 住院记录 entries in a RecyclerView, with one row per RecordMedicalEntity filled by
 * convert, and fetches them through the injected RecordMedicalPresenter. requestData puts the card
 * id, the page, the page size and any chosen date range into one shared params map and passes it
 * to the presenter. Results come back through setOrAddData, and onRightClick adds a date range and
 * reloads.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerRecordMedicalComponent;
import com.ralvenex.medical.di.module.RecordMedicalModule;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalEntity;
import com.ralvenex.medical.mvp.presenter.RecordMedicalPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.common.log.CDLog;

public class RecordMedicalActivity extends BaseLCEActivity<RecordMedicalEntity, RecordMedicalPresenter> implements RecordMedicalContract.View<RecordMedicalEntity> {

    RecyclerView rcvMedicalRecord;

    /**
     * Reused for every request: page and limit are overwritten on each call, but dateFrom and
     * dateTo stay in the map for all later loads once they are set.
     */
    private Map<String, String> params = new HashMap<>();
    private String idCard;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module holding this view, then
        // injects this activity, which is how mPresenter is set.
        DaggerRecordMedicalComponent
                .builder()
                .appComponent(appComponent)
                .recordMedicalModule(new RecordMedicalModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getTitleView().setTitle("住院记录");
        // Read before super.initData, so the id is already in place if that call starts the first
        // load; a missing extra leaves it null, and kh is then stored with a null value.
        idCard = getIntent().getStringExtra("record_idcard");

        super.initData(savedInstanceState);
    }

    @Override
    protected void requestData(int page, int pageSize) {
        params.put("kh", idCard);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(pageSize));
        mPresenter.getHospitalRecord(params);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        rcvMedicalRecord.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvMedicalRecord;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_record_medical;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_record_medical;
    }

    @Override
    protected void convert(ViewHelper helper, RecordMedicalEntity item) {
        helper.setText(R.id.tv_hospital_name, item.hospitalName);
        // Both the status text and the kv_record_outTime row depend on cysj. An empty or null cysj
        // gives a blank status and hides the row. Otherwise the status shows 已出院 and the row shows
        // cysj.
        helper.setText(R.id.tv_record_type, !TextUtils.isEmpty(item.cysj) ? "已出院" : "");
        helper.setKvValue(R.id.kv_doctor, item.hzxm);
        helper.setKvValue(R.id.kv_department, item.jzksmc);
        helper.setKvValue(R.id.kv_record_inTime, item.rysj);
        helper.setVisible(R.id.kv_record_outTime, !TextUtils.isEmpty(item.cysj));
        helper.setKvValue(R.id.kv_record_outTime, item.cysj);
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<RecordMedicalEntity, ViewHelper> adapter, int position, RecordMedicalEntity item) {

    }

    @Override
    public void setOrAddData(List<RecordMedicalEntity> data) {
        setOrAddNewData(data);
    }

    @Override
    public void onRightClick(View view) {
        // The dialog returns a two-element array, start then end. Both values go into params
        // before requestData reloads the list.
        DialogManager.showDateRangeDialog(time -> {
            CDLog.d(TAG, time[0] + "  " + time[1]);
            params.put("dateFrom", time[0]);
            params.put("dateTo", time[1]);
            requestData();
        });
    }
}
