package com.ralvenex.medical.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.aspect.CheckLoginAspect;
import com.ralvenex.medical.di.component.DaggerHomeComponent;
import com.ralvenex.medical.di.module.HomeModule;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.contract.HomeContract;
import com.ralvenex.medical.mvp.model.entity.DoctorHomeOrderEntity;
import com.ralvenex.medical.mvp.model.entity.DoctorNumberEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.presenter.HomePresenter;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.MessageActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.InterveneWaitReminderActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.MyConfirmedPatientsActivity;
import com.ralvenex.medical.mvp.ui.activity.home.DtdServiceActivity;
import com.ralvenex.medical.mvp.ui.activity.home.OutpatientActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleDoctorActivity;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.MultiTextView;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.common.annotation.aspect.CheckLogin;
import me.common.log.CDLog;
import me.common.utils.DateUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Doctor home screen: a month calendar with schedule markers, counters from the presenter, and
 * buttons whose clicks go through CheckLoginAspect.
 */
public class DoctorHomeFragment extends BaseSupportFragment<HomePresenter> implements HomeContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * Cached on the first click, so the reflective annotation lookup runs only once per process.
     */
    private static Annotation checkLoginAnnotation;
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    ImageView ivCode;
    TextView tvDoctorName;
    FrameLayout containerMessage;
    View containerNextWeekWork;
    MultiTextView myvPatient;
    MultiTextView myvOrder;
    MultiTextView myvService;
    MultiTextView myvReport;
    MultiTextView tvPatientNum;
    MultiTextView mtvTodayOutdoor;
    MultiTextView mtvTodayAll;
    MultiTextView mtvTodayUndo;
    AppCompatTextView tvChangeAppoint;
    FrameLayout tvHealthLung;
    FrameLayout tvHealthOrder;
    TextView tvYearMonth;
    CalendarView mCalendarView;

    TextView tvUnreadMsg;

    private List<ScheduleInfoEntity> mScheduleResult;
    private UserEntity userInfo;

    private RxErrorHandler mErrorHandler;

    static {
        // Runs at class load, so onViewClickedStaticPart is set before any click reaches
        // onViewClicked.
        initStaticParts();
    }

    // Join point description used by the login check aspect around onViewClicked
    private static void initStaticParts() {
        Factory factory = new Factory("DoctorHomeFragment.java", DoctorHomeFragment.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.ralvenex.medical.mvp.ui.fragment.DoctorHomeFragment",
                        "android.view.View", "view", "", "void"), 240);
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static DoctorHomeFragment newInstance() {
        Bundle args = new Bundle();

        DoctorHomeFragment fragment = new DoctorHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Injects mPresenter through HomeModule bound to this view; it must run before any method here
     * touches mPresenter.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initEvent(Bundle savedInstanceState) {
        // The calendar listeners are registered here, so month changes and selections before this
        // point reach nothing.
        mErrorHandler = RxErrorHandler.builder()
                .with(mContext)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        tvYearMonth.setText(String.format("%1$d年%2$d月", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));

        // userInfo is dereferenced straight away, so this screen needs stored user info to be
        // non-null.
        userInfo = UserUtils.getInstance().getUserInfo();

        tvDoctorName.setText(String.format("%1$s好，%2$s医生 - %3$s", DateUtils.getTimeRange(), userInfo.getName(), userInfo.jobTitle));
        //极光注册
        DataManager.get().checkJpushRegister();
    }

    /**
     * Builds the error handler if this runs before initEvent has made one.
     */
    @Override
    protected void requestData() {
        if (mErrorHandler == null) {
            mErrorHandler = RxErrorHandler.builder()
                    .with(mContext)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
        }
        Calendar calendar = Calendar.getInstance();
        // Day orders load for the calendar's current day, while the month stats use the system
        // clock.
        onCalendarSelect(mCalendarView.getCurrentCalendar(), false);
        // Calendar.MONTH is zero-based, so March gives 2 and is sent as 3.
        mPresenter.refreshDoctorHomeData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Same reload as requestData, but only after isInit is set; it always loads the system clock's
     * month, not the month on screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mErrorHandler == null) {
            mErrorHandler = RxErrorHandler.builder()
                    .with(mContext)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
        }

        if (isInit) {
            Calendar calendar1 = Calendar.getInstance();
            onCalendarSelect(mCalendarView.getCurrentCalendar(), false);
            mPresenter.refreshDoctorHomeData(calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH) + 1);
        }
    }

    /**
     * The month is shown and sent unchanged, in the same 1-based form requestData builds.
     */
    @Override
    public void onMonthChange(int year, int month) {
        tvYearMonth.setText(String.format("%1$d年%2$d月", year, month));
        mPresenter.refreshDoctorHomeData(year, month);
    }

    /**
     * The next-week reminder shows only when the data asks for it and the user has not closed it
     * on this fragment instance.
     */
    @Override
    public void setStaticsData(DoctorNumberEntity doctorNumberEntity) {
        myvPatient.setKeyText(String.valueOf(doctorNumberEntity.unPatientNumber));

        myvOrder.setKeyText(String.valueOf(doctorNumberEntity.unAppointmentNumber));
        myvService.setKeyText(String.valueOf(doctorNumberEntity.unUpDoorNumber));
        myvReport.setKeyText(String.valueOf(doctorNumberEntity.notRemindNum));

        tvPatientNum.setValueText(String.valueOf(doctorNumberEntity.patientNum));
        // isCloseFlag is a plain instance field, so a new fragment shows the reminder again.
        containerNextWeekWork.setVisibility(doctorNumberEntity.isShouldNextWeek() &&!isCloseFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Unboxing means a null count throws here. Counts of 0 or less hide the badge, 1 to 99 show as
     * is, and 150 shows "99+".
     */
    @Override
    public void refreshUnreadMsg(Integer unreadMsg) {
        if (unreadMsg <= 0) {
            tvUnreadMsg.setText(String.valueOf(0));
            tvUnreadMsg.setVisibility(View.GONE);
            return;
        }
        tvUnreadMsg.setVisibility(View.VISIBLE);
        if (unreadMsg > 99) {
            tvUnreadMsg.setText("99+");
            return;
        }
        tvUnreadMsg.setText(String.valueOf(unreadMsg));
    }

    /**
     * Replaces all calendar markers, then reloads orders for the selected day.
     */
    @Override
    public void refreshSchedule(List<ScheduleInfoEntity> entities) {
        mScheduleResult = entities;
        Map<String, com.haibin.calendarview.Calendar> maps = new HashMap<>();
        // A null list throws here; entries for the same day share one key, so the last one wins.
        for (ScheduleInfoEntity entity : entities) {
            com.haibin.calendarview.Calendar schemeCalendar = getSchemeCalendar(entity);
            maps.put(schemeCalendar.toString(), schemeCalendar);
        }
        mCalendarView.setSchemeDate(maps);

        onCalendarSelect(mCalendarView.getSelectedCalendar(), false);

    }

    /**
     * Builds a marker for the entity's date; the key in refreshSchedule comes from this calendar's
     * toString.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(ScheduleInfoEntity entity) {
        int year = entity.getYear();
        int month = entity.getMonth();
        int day = entity.getDay();
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xff0cc9a0);
        calendar.setScheme("班");
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    /**
     * Every selection, whether clicked or set by code, requests that day's orders.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        CDLog.d(TAG, "onCalendarSelect: " + calendar.toString() + "  " + isClick);
        mPresenter.getDoctorDayOrder(DateUtils.getFormatDate(calendar.getTimeInMillis()));
    }

    /**
     * Dates outside the calendar range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    /**
     * The names differ: "all" shows unAppointmentNumber and "undo" shows unUpDoorNumber.
     */
    @Override
    public void refreshDayOrder(DoctorHomeOrderEntity entity) {
        mtvTodayOutdoor.setValueText(String.valueOf(entity.unscrambleNumber));
        mtvTodayUndo.setValueText(String.valueOf(entity.unUpDoorNumber));
        mtvTodayAll.setValueText(String.valueOf(entity.unAppointmentNumber));
    }

    private boolean isCloseFlag;

    // Runs the click handler through the login check aspect
    @CheckLogin({R.id.tv_my_schedule, R.id.tv_change_appoint, R.id.ll_doctor_health_assess, R.id.ll_doctor_clinical
            , R.id.tv_my_patients, R.id.myv_patient, R.id.tv_health_intervene, R.id.myv_report
            , R.id.tv_health_order, R.id.myv_order, R.id.myv_service, R.id.tv_health_lung
    })
    public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The order must match the indices DoctorHomeFragmentClosure.run reads: fragment,
            // view, join point.
            Object[] args = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new DoctorHomeFragmentClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = DoctorHomeFragment.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Anything the aspect throws, checked or not, passes on unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Ids not listed do nothing. Both OutpatientActivity entries differ only in the "entity"
     * extra, "1" or "2".
     */
    static final void onViewClickedBody(DoctorHomeFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            // Setting isCloseFlag keeps setStaticsData from showing the reminder again on this
            // instance.
            case R.id.iv_close_work_tip:
                fragment.containerNextWeekWork.setVisibility(View.GONE);
                fragment.isCloseFlag = true;
                ArmsUtils.startActivity(ScheduleDoctorActivity.class);
                break;
            case R.id.ll_doctor_health_assess:
            case R.id.ll_doctor_clinical:
            case R.id.tv_my_schedule:
            case R.id.tv_change_appoint:
                ArmsUtils.startActivity(ScheduleDoctorActivity.class);
                break;
            case R.id.container_message:
                ArmsUtils.startActivity(MessageActivity.class);
                break;
            case R.id.tv_health_lung:
            case R.id.myv_service:
                ArmsUtils.startActivity(DtdServiceActivity.class);
                break;
            case R.id.tv_health_order:
                ArmsUtils.startActivity(new Intent(fragment._mActivity, OutpatientActivity.class)
                        .putExtra("entity", "1")
                );
                break;
            case R.id.tv_my_patients:
                ArmsUtils.startActivity(DoctorPatientsActivity.class);
                break;
            case R.id.myv_order:
                ArmsUtils.startActivity(new Intent(fragment._mActivity, OutpatientActivity.class)
                        .putExtra("entity", "2")
                );
                break;
            case R.id.tv_health_intervene:
            case R.id.myv_report:
                ArmsUtils.startActivity(InterveneWaitReminderActivity.class);
                break;
            case R.id.myv_patient:
                ArmsUtils.startActivity(MyConfirmedPatientsActivity.class);
                break;
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
