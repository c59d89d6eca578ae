/*
 * Lists a patient's visit records page by page and opens a record's detail together with the card
 * number. The card number, paging values and an optional date range from the right-hand action
 * share one params map that requestData passes to the presenter's getDoorRecord. Rows mark
 * emergency visits with a red label, a red dot and the selected state, and end with the diagnosis
 * text.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerRecordDoorComponent;
import com.ralvenex.medical.di.module.RecordMedicalModule;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.contract.RecordMedicalContract;
import com.ralvenex.medical.mvp.model.entity.RecordDoorEntity;
import com.ralvenex.medical.mvp.presenter.RecordMedicalPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import me.common.log.CDLog;
import me.common.utils.RxTextUtils;

public class RecordDoorActivity extends BaseLCEActivity<RecordDoorEntity, RecordMedicalPresenter> implements RecordMedicalContract.View<RecordDoorEntity> {

    @BindView(R.id.rcv_medical_record)
    RecyclerView rcvMedicalRecord;
    /**
     * From the record_idcard extra; sent as kh and also passed along when a record is opened.
     */
    private String idCard;
    /**
     * Keys persist between requests, so a chosen date range stays in effect for every later page.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRecordDoorComponent.builder()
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
        // Title and idCard are set before super.initData, so both are ready for anything the base
        // initialization runs.
        getTitleView().setTitle("门诊记录");
        idCard = getIntent().getStringExtra("record_idcard");
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestData(int pageNo, int pageCount) {
        // Only kh, page and limit are rewritten here; pageNo 1 with pageCount 20 stores page "1"
        // and limit "20".
        params.put("kh", idCard);
        params.put("page", String.valueOf(pageNo));
        params.put("limit", String.valueOf(pageCount));
        mPresenter.getDoorRecord(params);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // The end-offset decoration with argument 20 is added before the base class receives the
        // list.
        rcvMedicalRecord.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvMedicalRecord;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_record_door;
    }

    /**
     * tv_result starts with the ic_record_info image set on a leading space, then the diagnosis
     * label and jzzdsm, where a null jzzdsm becomes an empty string.
     */
    @Override
    protected void convert(ViewHelper helper, RecordDoorEntity item) {
        TextView tvType = ((TextView) helper.getView(R.id.tv_type));
        helper.setText(R.id.tv_hospital_name, item.hospitalName);
        tvType.setText(item.isEmergency() ? "急诊" : "门诊");
        tvType.setTextColor(ContextCompat.getColor(this, item.isEmergency() ? R.color.text_red : R.color.colorPrimary));
        // Only a left drawable is set; the zeros leave top, right and bottom empty.
        tvType.setCompoundDrawablesWithIntrinsicBounds(item.isEmergency() ? R.drawable.shape_circle_red : R.drawable.shape_circle_point, 0, 0, 0);
        // Emergency rows mark tv_result and the whole item view as selected, so any state-list
        // drawables on them show their selected state.
        helper.setSelected(R.id.tv_result, item.isEmergency());
        helper.itemView.setSelected(item.isEmergency());
        helper.setKvValue(R.id.kv_datetime, item.jzksrq);
        helper.setKvValue(R.id.kv_doctor, item.zzysxm);
        helper.setKvValue(R.id.kv_department, item.jzksmc);
        ((TextView) helper.getView(R.id.tv_result)).setText(RxTextUtils.getBuilder(" ").setResourceId(R.mipmap.ic_record_info)
                .append("   诊断信息：").append(item.jzzdsm == null ? "" : item.jzzdsm).create());
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<RecordDoorEntity, ViewHelper> adapter, int position, RecordDoorEntity t) {
        // Opens the detail with both the tapped record and idCard.
        RouterUtils.startRecordMedicalDetailActivity(t, idCard);
    }

    @Override
    public void setOrAddData(List<RecordDoorEntity> data) {
        setOrAddNewData(data);
    }

    @Override
    public void onRightClick(View right) {
        // args[0] and args[1] become dateFrom and dateTo in params before requestData() runs.
        DialogManager.showDateRangeDialog(args -> {
            CDLog.d(TAG, args[0] + "  " + args[1]);
            params.put("dateFrom", args[0]);
            params.put("dateTo", args[1]);
            requestData();
        });
    }
}
