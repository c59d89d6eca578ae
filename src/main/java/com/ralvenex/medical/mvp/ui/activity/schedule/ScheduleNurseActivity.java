/*
 * Drives the nurse schedule screen. initData finds the views, gets ApiUserService and calls
 * initWorkData for the current month, which marks each day on duty and then re-runs
 * onCalendarSelect. A selection fills the header, sets isPlan from the day's mark, picks the title
 * button text and loads that day's orders. onMonthChange and a successful onRightClick both call
 * initWorkData again, so the marks, isPlan and the button are recomputed after every change.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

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
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;
import com.ralvenex.medical.mvp.ui.adapter.ScheduleAdapter;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.common.utils.DateUtils;
import me.common.widget.RxToast;

/**
 * 护士排班: a month calendar in which the days on duty carry a "班" mark, with the orders of the
 * selected day underneath. From today on, the right title button puts the selected day on duty
 * (addScheduling) or takes it off (delScheduling).
 */
public class ScheduleNurseActivity extends BaseSupportActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    /**
     * These views are found in initData before the listeners are registered, so every callback
     * sees them set.
     */
    TextView tvYearMonth;
    TextView tvDay;
    TextView tvWeekday;
    CalendarView mCalendarView;
    /**
     * 是否排班
     */
    private boolean isPlan;
    /**
     * Indexed by Calendar.getWeek(), with Sunday at index 0 through Saturday at 6.
     */
    private String[] mWeekStr = {"星期日", "星期一",
            "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * The month last passed to initWorkData; onRightClick reloads with these values.
     */
    private int year;
    private int month;
    private ScheduleAdapter scheduleAdapter;
    /**
     * Obtained in initData from the app component's repository manager and used for every request
     * on this screen.
     */
    private ApiUserService mService;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_schedule_nurse;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvYearMonth = findViewById(R.id.tv_year_month);
        tvDay = findViewById(R.id.tv_day);
        tvWeekday = findViewById(R.id.tv_weekday);
        mCalendarView = findViewById(R.id.calendarView);
        RecyclerView rcvSchedule = findViewById(R.id.rcv_schedule);
        mService = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class);
        rcvSchedule.setLayoutManager(new LinearLayoutManager(this));
        rcvSchedule.addItemDecoration(new LineItemDecoration(Color.WHITE, 10));
        rcvSchedule.setNestedScrollingEnabled(false);
        // true: nurses see no amount on the order rows.
        scheduleAdapter = new ScheduleAdapter(true);
        scheduleAdapter.bindToRecyclerView(rcvSchedule);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Only the first month is loaded here; onMonthChange handles every later one.
        initWorkData(mCalendarView.getCurYear(), mCalendarView.getCurMonth());
    }

    /**
     * Marks the month's days on duty, then re-runs the selected day so its header, title button
     * and orders follow the new marks.
     */
    private void initWorkData(int year, int month) {
        // Stored before the request so a reload after a schedule change asks for the same month.
        this.year = year;
        this.month = month;
        mService.getNurseMonthWorkPlan(year, month)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<ScheduleInfoEntity>>(getErrorHandler()) {

                    @Override
                    public void onSuccess(List<ScheduleInfoEntity> scheduleInfoEntity) {
                        Map<String, Calendar> map = new HashMap<>();
                        // A day listed twice yields the same toString key, so it ends up as one
                        // entry in the map.
                        for (ScheduleInfoEntity scheduleEntity : scheduleInfoEntity) {
                            Calendar calendar = new Calendar();
                            calendar.setYear(scheduleEntity.getYear());
                            calendar.setMonth(scheduleEntity.getMonth());
                            calendar.setDay(scheduleEntity.getDay());
                            calendar.setSchemeColor(0xFF0CC9A0);
                            // A non-empty scheme is what onCalendarSelect reads as on duty; the
                            // colour only styles the mark.
                            calendar.setScheme("班");
                            map.put(calendar.toString(), calendar);
                        }
                        mCalendarView.setSchemeDate(map);
                        // The handler ignores isClick, so false only records that this is a
                        // refresh rather than a tap.
                        onCalendarSelect(mCalendarView.getSelectedCalendar(), false);
                    }
                });
    }

    /**
     * 切换日期选择监听
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvYearMonth.setText(String.format("%1$d年%2$d月", calendar.getYear(), calendar.getMonth()));
        tvDay.setText(String.valueOf(calendar.getDay()));
        tvWeekday.setText(mWeekStr[calendar.getWeek()]);
        // isPlan is true exactly for days that initWorkData marked.
        isPlan = !TextUtils.isEmpty(calendar.getScheme());
        // Days before today can't be changed: the button is hidden.
        if (calendar.compareTo(mCalendarView.getCurrentCalendar()) < 0) {
            getTitleView().setRightText(null);
        } else {
            getTitleView().setRightText(isPlan ? "取消排班" : "排班");
        }
        //获取该日期的订单
        mService.getOrderList(DateUtils.getFormatDate(calendar.getTimeInMillis()))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ListWrapper<NurseOrderListEntity>>(getErrorHandler()) {

                    @Override
                    public void onSuccess(ListWrapper<NurseOrderListEntity> scheduleInfoEntity) {
                        // Only the list part of the wrapper is shown.
                        scheduleAdapter.setNewData(scheduleInfoEntity.list);
                    }
                });
    }

    /**
     * Days outside the calendar's range need no handling here.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
        //范围外
    }

    /**
     * 月份切换
     */
    @Override
    public void onMonthChange(int year, int month) {
        // The header changes at once from the new month, before its marks arrive.
        tvYearMonth.setText(String.format("%1$d年%2$d月", year, month));
        initWorkData(year, month);
    }

    /**
     * 排班或取消排班: the selected day goes on or off duty, then the month reloads.
     */
    @Override
    public void onRightClick(View v) {
        // The date comes from the calendar's selection, not from year and month, so it is the day
        // the button was shown for.
        String workDate = DateUtils.getFormatDate(mCalendarView.getSelectedCalendar().getTimeInMillis());
        Map<String, String> map = new HashMap<>();
        map.put("workDate", workDate);
        // Both the message and the request are picked from isPlan as it stands at click time; on
        // duty means delete, otherwise add.
        String message = isPlan ? "取消排班成功" : "排班成功";
        (isPlan ? mService.delScheduling(workDate) : mService.addScheduling(map))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success(message);
                        // The reload re-runs onCalendarSelect, which updates isPlan and flips the
                        // button text for the next click.
                        initWorkData(year, month);
                    }
                });
    }
}
