/*
 * Shows a month calendar where days with a work plan are marked, and lists the orders fetched for
 * the selected day. onResume loads the plan for the remembered month, or for the current month the
 * first time. refreshSchedule turns each plan entry into a marked day and then re-runs
 * onCalendarSelect. That call updates the labels and the title's right icon, and fetches the
 * selected day's orders into the adapter. Swiping to another month reloads that month's plan. The
 * title's right button opens an editor, either with the selected day's existing entries or with a
 * new entry for that day.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;
import com.ralvenex.medical.mvp.ui.adapter.ScheduleAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.common.utils.DataUtils;
import me.common.utils.DateUtils;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ScheduleDoctorActivity extends BaseSupportActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.tv_bottome_year_month)
    TextView tvBottomYearMonth;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_weekday)
    TextView tvWeekday;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rcv_schedule)
    RecyclerView rcvSchedule;
    /**
     * 是否排班
     */
    private boolean isPlan;
    /**
     * Built once in initData and passed to every subscriber in this class, so request failures go
     * through ResponseErrorListenerImpl.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Indexed by Calendar.getWeek(), so the order starts at Sunday: index 0 is Sunday and index 6
     * is Saturday.
     */
    private String[] mWeekStr = {"星期日", "星期一",
            "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Last requested year and month, with the month 1-based; 0 means nothing has been requested
     * yet, which onResume checks.
     */
    private int year;
    private int month;
    private ScheduleAdapter scheduleAdapter;
    private boolean isDoctor;
    /**
     * Latest month plan returned by the server; onRightClick searches it for the selected day, and
     * it stays null until the first response arrives.
     */
    private List<ScheduleInfoEntity> mScheduleResult;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_schedule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mErrorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener(new ResponseErrorListenerImpl()).build();
        isDoctor = UserUtils.getInstance().isDoctor();
        getTitleView().setRightDrawableRes(R.mipmap.ic_add_schedule);
        //初始化排班list
        rcvSchedule.setLayoutManager(new LinearLayoutManager(this));
        rcvSchedule.addItemDecoration(new LineItemDecoration(Color.WHITE, 10));
        rcvSchedule.setNestedScrollingEnabled(false);
        scheduleAdapter = new ScheduleAdapter(false);
        scheduleAdapter.bindToRecyclerView(rcvSchedule);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including when an editor opened from onRightClick
        // closes, so the plan is refetched each time.
        if (year != 0 && month != 0) {
            initWorkData(year, month);
        } else {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            // java.util.Calendar.MONTH is 0-based, so 1 is added: January gives 0 + 1 = 1,
            // matching the 1-based month the server call and the calendar use.
            initWorkData(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1);
        }
    }

    /**
     * Records year and month before the request so a later onResume repeats the same month even if
     * this request fails.
     */
    private void initWorkData(int year, int month) {
        this.year = year;
        this.month = month;
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getNurseMonthWorkPlan(year, month)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<ScheduleInfoEntity>>(mErrorHandler) {

                    @Override
                    public void onSuccess(List<ScheduleInfoEntity> scheduleInfoEntity) {
                        refreshSchedule(scheduleInfoEntity);
                    }
                });
    }

    /**
     * Days are keyed by Calendar.toString(), so two entries for the same day leave only one marked
     * day in the map, while mScheduleResult still keeps both. The final call re-applies selection
     * handling with isClick false, so the selected day's labels, icon and order list reflect the
     * new marks.
     */
    private void refreshSchedule(List<ScheduleInfoEntity> scheduleInfoEntity) {
        mScheduleResult = scheduleInfoEntity;
        Map<String, Calendar> map = new HashMap<>();
        for (ScheduleInfoEntity scheduleEntity : scheduleInfoEntity) {
            Calendar calendar = getSchemeCalendar(scheduleEntity);
            map.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(map);
        onCalendarSelect(mCalendarView.getSelectedCalendar(), false);
    }

    /**
     * Builds a marked day from the entry's year, month and day, with a fixed scheme colour, the
     * text "班" and one empty Scheme added.
     */
    private Calendar getSchemeCalendar(ScheduleInfoEntity scheduleInfoEntity) {
        Calendar calendar = new Calendar();
        calendar.setYear(scheduleInfoEntity.getYear());
        calendar.setMonth(scheduleInfoEntity.getMonth());
        calendar.setDay(scheduleInfoEntity.getDay());
        calendar.setSchemeColor(0xFF0CC9A0);
        calendar.setScheme("班");
        Calendar.Scheme scheme = new Calendar.Scheme();
        calendar.addScheme(scheme);
        return calendar;
    }

    /**
     * 切换日期选择监听
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        //选择的日期
        tvYearMonth.setText(String.format("%1$d年%2$d月", calendar.getYear(), calendar.getMonth()));
        // Both year-month labels get the same text from the selected day.
        tvBottomYearMonth.setText(String.format("%1$d年%2$d月", calendar.getYear(), calendar.getMonth()));
        tvDay.setText(String.valueOf(calendar.getDay()));
        // getWeek picks the weekday name from mWeekStr.
        tvWeekday.setText(mWeekStr[calendar.getWeek()]);

        // 小于当前日期的不能编辑
        isPlan = !TextUtils.isEmpty(calendar.getScheme());
        // Days before today clear the icon (resource 0). Today or later, planned or not, shows it.
        if (calendar.compareTo(mCalendarView.getCurrentCalendar()) < 0) {
            getTitleView().setRightDrawableRes(0);
        } else {
            getTitleView().setRightDrawableRes(R.mipmap.ic_add_schedule);
        }
        //获取该日期的排班任务
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getDoctorOrderList(DateUtils.getFormatDate(calendar.getTimeInMillis()))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<NurseOrderListEntity>>(mErrorHandler) {

                    @Override
                    public void onSuccess(ListWrapper<NurseOrderListEntity> scheduleInfoEntity) {
                        // Replaces the whole list with the orders for the selected day, whose date
                        // is sent as the day's millis formatted by DateUtils.getFormatDate.
                        scheduleAdapter.setNewData(scheduleInfoEntity.list);
                    }
                });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        //范围外
    }

    /**
     * 月份切换
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Labels are set straight from the callback's year and month, then initWorkData records
        // them and reloads that month's plan.
        tvYearMonth.setText(String.format("%1$d年%2$d月", year, month));
        tvBottomYearMonth.setText(String.format("%1$d年%2$d月", year, month));
        initWorkData(year, month);
    }

    @OnClick(R.id.tv_year_month)
    public void onViewClicked() {
    }

    @Override
    public void onRightClick(View v) {
        //编辑排班
        ArrayList<ScheduleInfoEntity> scheduleInfoList = new ArrayList<>();
        // The day currently highlighted in the calendar, which may differ from the month last
        // loaded if the user has just swiped.
        Calendar selectedCalendar = mCalendarView.getSelectedCalendar();
        // DataUtils.isEmpty guards the case where no plan has loaded yet, leaving the list empty.
        if (!DataUtils.isEmpty(mScheduleResult)) {
            for (ScheduleInfoEntity scheduleEntity : mScheduleResult) {
                // An entry matches only when year, month and day all equal the selected day;
                // several entries for one day are all collected.
                if (selectedCalendar.getYear() == scheduleEntity.getYear() &&
                        selectedCalendar.getMonth() == scheduleEntity.getMonth() &&
                        selectedCalendar.getDay() == scheduleEntity.getDay())
                    scheduleInfoList.add(scheduleEntity);
            }
        }
        // With at least one match, the matches go to Schedule2EditActivity as the "list" extra,
        // and the return skips the create path below.
        if (scheduleInfoList.size() > 0) {
            startActivity(new Intent(this, Schedule2EditActivity.class).putExtra("list", scheduleInfoList));
            return;
        }
        // With no match, a new entry is prefilled with the user's number and the selected day's
        // formatted date and handed to RouterUtils.
        ScheduleInfoEntity scheduleEntity = new ScheduleInfoEntity();
        scheduleEntity.doctorNurseNo = UserUtils.getInstance().getNo();
        scheduleEntity.dateFrom = DateUtils.getFormatDate(selectedCalendar.getTimeInMillis());
        RouterUtils.startScheduleEditActivity(scheduleEntity);
    }
}
