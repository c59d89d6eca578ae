/*
 * Shows one imaging report. The HealthReportEntity passed in the intent supplies an id, and the
 * detail for that id is fetched through the health-file Retrofit service on an IO thread. The
 * result is written into the header text views and key-value rows on the main thread. The view
 * fields are assigned by YXReportDetailActivity_ViewBinding.
 */
package com.ralvenex.medical.mvp.ui.activity.health;

import android.os.Bundle;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.mvp.model.api.service.ApiHealthFileService;
import com.ralvenex.medical.mvp.model.entity.HealthReportEntity;
import com.ralvenex.medical.mvp.model.entity.YXReportDetailEntity;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.KeyValueView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * @desc 影像学报告
 */
public class YXReportDetailActivity extends BaseSupportActivity {

    TextView tvHospitalName;
    TextView tvRecordType;
    KeyValueView kvDoctor;
    KeyValueView kvDepartment;
    KeyValueView kvRecordTime;
    KeyValueView kvName;
    KeyValueView kvMale;
    KeyValueView kvAge;
    KeyValueView kvReportType;
    KeyValueView kvReportResult;


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be a HealthReportEntity stored under "entity"; only its csid is used, as
        // the request key.
        HealthReportEntity entity = (HealthReportEntity) getIntent().getSerializableExtra("entity");

        RxErrorHandler mErrorHandler= RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        UserUtils.getInstance().getUserInfo();
        // The request is disposed at DESTROY through the lifecycle binding, so a late reply does
        // not reach renderDetailData; failures go to mErrorHandler through ResponseBoxSubscriber.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiHealthFileService.class)
                .getYXReportDetail(entity.csid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<YXReportDetailEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(YXReportDetailEntity data) {
                        // Only the nested yxbg object is rendered.
                        renderDetailData(data.yxbg);
                    }
                });
    }

    private void renderDetailData(YXReportDetailEntity.YXReportDetailInner detail) {
        tvHospitalName.setText(detail.hospitalName);
        kvDepartment.setValueText(detail.jzksmc);
        kvRecordTime.setValueText(detail.jysj);
        kvName.setValueText(detail.brxm);
        // brxb is compared through String.valueOf, so it may be a number or a string: 1 or "1"
        // shows 男, and anything else, including null (which becomes "null"), shows 女.
        kvMale.setValueText("1".equals(String.valueOf(detail.brxb)) ? "男" : "女");
        kvAge.setValueText(detail.brnl);
        kvReportType.setValueText(detail.jcmc);
        kvReportResult.setValueText(detail.yxzd);
        // mzzybz follows the same rule: "1" gives 门诊, and every other value gives 住院.
        tvRecordType.setText("1".equals(String.valueOf(detail.mzzybz)) ? "门诊" : "住院");
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_yx_reprot_detail;
    }

}
