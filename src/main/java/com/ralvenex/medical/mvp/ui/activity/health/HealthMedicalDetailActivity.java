/*
 * Shows the detail of one visit. initData takes the MedicalEntity passed in the intent under
 * "entity" and sets up the list. requestData fetches the record detail through
 * ApiHealthFileService by that entity's jzlsh. renderDetailData then fills the header views and
 * the medication list from the response. The entity field is the state shared between these steps,
 * so initData has to run before requestData.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiHealthFileService;
import com.ralvenex.medical.mvp.model.entity.MedicalEntity;
import com.ralvenex.medical.mvp.model.entity.RecordMedicalDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.MedicalDetailAdapter;
import com.ralvenex.medical.widget.KeyValueView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 就诊明细
 */
public class HealthMedicalDetailActivity extends BaseSupportActivity {

    @BindView(R.id.rcv_medial_detail)
    RecyclerView rcvMedialDetail;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_record_type)
    TextView tvRecordType;
    @BindView(R.id.kv_department)
    KeyValueView kvDepartment;
    @BindView(R.id.kv_record_time)
    KeyValueView kvRecordTime;
    @BindView(R.id.tv_medication_list)
    TextView tvMedicationList;
    /**
     * Set once in initData from the "entity" extra. requestData reads its jzlsh, so the extra must
     * be present before a request is made.
     */
    private MedicalEntity entity;

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_medical_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        entity = (MedicalEntity) getIntent().getSerializableExtra("entity");
        rcvMedialDetail.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take part in nested scrolling with an
        // enclosing scrolling parent.
        rcvMedialDetail.setNestedScrollingEnabled(false);
    }

    @Override
    protected void requestData() {
        // Failed responses are routed through this handler to ResponseErrorListenerImpl, with this
        // activity as its context.
        RxErrorHandler mHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiHealthFileService.class)
                .getMedicalRecordDetail(entity.jzlsh)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<RecordMedicalDetailEntity>(mHandler) {
                    @Override
                    public void onSuccess(RecordMedicalDetailEntity entity) {
                        renderDetailData(entity);
                    }
                });
    }

    /**
     * Needs a non-null yyjl, since every header field is read from it without a check; yp may be
     * null and is treated as an empty list.
     */
    private void renderDetailData(RecordMedicalDetailEntity entity) {
        tvHospitalName.setText(entity.yyjl.hospitalName);
        // isEmergency() chooses both the label and its colour: 急诊 in text_red when true, 门诊 in
        // colorPrimary otherwise.
        tvRecordType.setText(entity.yyjl.isEmergency() ? "急诊" : "门诊");
        tvRecordType.setTextColor(ContextCompat.getColor(this, entity.yyjl.isEmergency() ? R.color.text_red : R.color.colorPrimary));
        kvDepartment.setValueText(entity.yyjl.jzksmc);
        kvRecordTime.setValueText(entity.yyjl.jzksrq);
        // The heading carries the item count: a null yp gives 用药清单(0), and a yp with three entries
        // gives 用药清单(3).
        tvMedicationList.setText(String.format("用药清单(%d)",entity.yp==null?0:entity.yp.size()));

        // A fresh adapter is built on every render and bound to rcvMedialDetail, taking the place
        // of any adapter set there before.
        MedicalDetailAdapter adapter = new MedicalDetailAdapter();
        List<MultiItemEntity> list = new ArrayList<>();
        if (entity.yp != null) {
            // yp's elements are copied into a new List<MultiItemEntity>, so a null yp still hands
            // the adapter an empty list rather than null.
            list.addAll(entity.yp);
        }
        adapter.setNewData(list);
        adapter.bindToRecyclerView(rcvMedialDetail);
    }

}
