/*
 * Edits one day of a doctor's schedule through four toggles: morning and afternoon for clinic
 * visits, and morning and afternoon for diagnosis. initData takes the day from the "entity" extra,
 * or else from the first element of the "list" extra. requestData turns the list's time codes into
 * selected toggles. Taps flip the toggles. Saving encodes each pair as 1 (morning), 2 (afternoon)
 * or 3 (both) and posts them with the day's dateFrom, while delete sends only dateFrom; both calls
 * close the screen on success.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.request.RequestDoctorAddSchedule;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 医生排班
 */
public class Schedule2EditActivity extends BaseSupportActivity {
    TextView tvDelSchedule;
    TextView tvVisitPm;
    TextView tvVisitAm;
    TextView tvDiagnosisPm;
    TextView tvDiagnosisAm;

    private RxErrorHandler mErrorHandler;
    private ScheduleInfoEntity scheduleInfoEntity;

    /**
     * Set only when the day comes from the list; a day passed directly as "entity" leaves it
     * false, which hides the delete button.
     */
    private boolean isEdit;
    private RequestDoctorAddSchedule request = new RequestDoctorAddSchedule();
    /**
     * Replaced in initData by the "list" extra, which may be null.
     */
    private List<ScheduleInfoEntity> entities = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_schedule_edit2;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        scheduleInfoEntity = (ScheduleInfoEntity) getIntent().getSerializableExtra("entity");
        entities = (List<ScheduleInfoEntity>) getIntent().getSerializableExtra("list");

        if (scheduleInfoEntity == null && entities != null && entities.size() > 0) {
            scheduleInfoEntity = entities.get(0);
            // A non-null sysId on the first entry marks an existing schedule, and that is what
            // shows the delete button.
            isEdit = scheduleInfoEntity.sysId != null;
        }
        tvDelSchedule.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void requestData() {
        // Reads entities, so it depends on initData having run. siteType 2 uses timeTo for the
        // visit pair and siteType 1 uses timeTo2 for the diagnosis pair; other values change
        // nothing. Entries only ever switch toggles on. For example, two visit entries with codes
        // 1 and 2 leave both visit toggles selected, just as a single code 3 would.
        if (entities != null && entities.size() >= 1) {
            for (ScheduleInfoEntity scheduleInfoEntity : entities) {
                if (scheduleInfoEntity.siteType == 2) {//门诊

                    if (1 == scheduleInfoEntity.timeTo)
                        tvVisitAm.setSelected(true);
                    else if (2 == scheduleInfoEntity.timeTo)
                        tvVisitPm.setSelected(true);
                    else if (3 == scheduleInfoEntity.timeTo) {
                        tvVisitAm.setSelected(true);
                        tvVisitPm.setSelected(true);
                    }

                } else if (scheduleInfoEntity.siteType == 1) {//诊断

                    if (1 == scheduleInfoEntity.timeTo2) {
                        tvDiagnosisAm.setSelected(true);
                    } else if (2 == scheduleInfoEntity.timeTo2) {
                        tvDiagnosisPm.setSelected(true);
                    } else if (3 == scheduleInfoEntity.timeTo2) {
                        tvDiagnosisAm.setSelected(true);
                        tvDiagnosisPm.setSelected(true);
                    }
                }
            }
        }
    }


    /**
     * 保存排班信息
     */
    @Override
    public void onRightClick(View v) {

        String timeToVisit = getVisitRequest(true);
        String timeToDiagnosis = getVisitRequest(false);
        // A day with no toggle selected in either pair is rejected before any request is made.
        if (TextUtils.isEmpty(timeToVisit) && TextUtils.isEmpty(timeToDiagnosis)) {
            RxToast.error("请选择排班时间");
        } else {
            // Requires scheduleInfoEntity to have been set in initData. A pair with nothing
            // selected is sent as an empty string: for example, both visit toggles and no
            // diagnosis toggle give time1 "3" and time2 "".
            Map<String, String> map = new HashMap<>();
            map.put("workDate", scheduleInfoEntity.dateFrom);
            map.put("time1", timeToVisit);
            map.put("time2", timeToDiagnosis);
            ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .addDoctorScheduling(map)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                        @Override
                        public void onSuccess(Object data) {
                            RxToast.success("排班成功");
                            finish();
                        }
                    });
        }
    }

    /**
     * @param isVisit 是否是门诊时间 true门诊
     */
    private String getVisitRequest(boolean isVisit) {
        // Inverse of the decoding in requestData: both selected gives "3", morning only gives "1",
        // afternoon only gives "2", and neither gives an empty string.
        boolean am = (isVisit ? tvVisitAm : tvDiagnosisAm).isSelected();
        boolean pm = (isVisit ? tvVisitPm : tvDiagnosisPm).isSelected();
        if (am && pm) {
            return String.valueOf(3);
        } else if (am) {
            return String.valueOf(1);
        } else if (pm) {
            return String.valueOf(2);
        }
        return "";
    }

    /**
     * Sends only the day's dateFrom; sysId is not passed.
     */
    private void deleteDoctorSchedule() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .delScheduling(scheduleInfoEntity.dateFrom)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success("删除排班成功");
                        finish();
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del_schedule:
                deleteDoctorSchedule();
                break;
            case R.id.tv_visit_pm://门诊下午
            case R.id.tv_visit_am://门诊上午
            case R.id.tv_diagnosis_pm://诊断下午
            case R.id.tv_diagnosis_am://诊断上午
                // Each time cell toggles its own selected state, and getVisitRequest reads that
                // state on save.
                view.setSelected(!view.isSelected());
                break;
        }
    }
}
