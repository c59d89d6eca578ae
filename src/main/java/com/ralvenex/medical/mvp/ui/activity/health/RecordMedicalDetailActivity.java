/*
 * Shows one visit's detail: a header with hospital, visit kind, doctor, department, time and info,
 * then a list of labelled sections. initData reads the ids from the intent and attaches a
 * MedicalDetailAdapter to the RecyclerView. requestData fetches the record by csid, and on success
 * renderDetailData fills the header and replaces the adapter's items. The adapter must therefore
 * exist before a response arrives.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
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
import com.ralvenex.medical.mvp.model.entity.LabelEntity;
import com.ralvenex.medical.mvp.model.entity.RecordDoorDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.MedicalDetailAdapter;
import com.ralvenex.medical.widget.KeyValueView;

import java.util.ArrayList;
import java.util.List;

import me.common.utils.DataUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 门诊就诊报告详情
 *
 */
public class RecordMedicalDetailActivity extends BaseSupportActivity {

    TextView tvHospitalName;
    TextView tvRecordType;
    KeyValueView kvDoctor;
    KeyValueView kvDepartment;
    KeyValueView kvRecordInfo;
    KeyValueView kvRecordTime;
    RecyclerView rcvMedialDetail;

    private MedicalDetailAdapter detailAdapter;
    private String csid;
    private String idCard;
    private RxErrorHandler mErrorHandler;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_door_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        csid = getIntent().getStringExtra("record_medical");
        idCard = getIntent().getStringExtra("record_idcard");

        rcvMedialDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new MedicalDetailAdapter();
        detailAdapter.bindToRecyclerView(rcvMedialDetail);
    }

    @Override
    protected void requestData() {
        // The error handler is rebuilt on every requestData call and handed to the subscriber,
        // which deals with failures; only the success path is written here.
        mErrorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();

        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiHealthFileService.class)
                .getRecordDetail(csid)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<RecordDoorDetailEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(RecordDoorDetailEntity data) {
                        renderDetailData(data);
                    }
                });
    }

    private void renderDetailData(RecordDoorDetailEntity data) {
        //适配数据
        tvHospitalName.setText(data.jzjl.hospitalName);
        // isEmergency chooses both the label and its colour: true gives 急诊 in text_red, and false
        // gives 门诊 in colorPrimary.
        tvRecordType.setText(data.jzjl.isEmergency() ? "急诊" : "门诊");
        tvRecordType.setTextColor(ContextCompat.getColor(this, data.jzjl.isEmergency() ? R.color.text_red : R.color.colorPrimary));
        kvDoctor.setValueText(data.jzjl.zzysxm);
        kvDepartment.setValueText(data.jzjl.jzksmc);
        kvRecordTime.setValueText(data.jzjl.jzksrq);
        kvRecordInfo.setValueText(data.jzjl.jzzdsm);

        List<MultiItemEntity> datas = new ArrayList<>();
        // Each non-empty section becomes a type-5 LabelEntity carrying the count, followed by that
        // section's items. For example, three yyjl entries give 用药清单(3) and then those three rows,
        // while an empty list adds nothing.
        if (!DataUtils.isEmpty(data.yyjl)) {
            datas.add(new LabelEntity(5, String.format("用药清单(%d)", data.yyjl.size())));
            datas.addAll(data.yyjl);
        }
        if (!DataUtils.isEmpty(data.jybg)) {
            datas.add(new LabelEntity(5, String.format("常规报告(%d)", data.jybg.size())));
            datas.addAll(data.jybg);
        }
        // MultiItemEntity has a single method, so each lambda is an item whose getItemType returns
        // the constant. Types 6 and 3 are appended last on every render, even when both sections
        // are absent.
        datas.add(() -> 6);
        datas.add(() -> 3);
        // setNewData replaces whatever the adapter held, so a repeated request does not duplicate
        // rows.
        detailAdapter.setNewData(datas);
    }
}
