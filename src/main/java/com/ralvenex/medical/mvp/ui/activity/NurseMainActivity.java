/*
 * Runs the nurse home screen: a paged list of pending orders, summary counters, wallet figures, a
 * work-schedule calendar and a side drawer. requestData() starts several independent requests for
 * counters, profile, unread messages, this month's work plan and wallet. It then calls the base
 * class's paged load, which calls requestData(pageNum, pageSize) to ask the presenter for orders.
 * Orders return through setNurseOrAddData, and convert binds each row. dateType, set from the
 * filter popup, is shared state read on every page request. Each click passes through
 * onViewClicked: a login aspect wraps a debounce check, which wraps onViewClickedBody.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.CalendarView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.LocationTask;
import com.ralvenex.medical.amap.MapUtils;
import com.ralvenex.medical.amap.RegeocodeTask;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.aspect.CheckLoginAspect;
import com.ralvenex.medical.aspect.SingleClickAspect;
import com.ralvenex.medical.di.component.DaggerNurseMainComponent;
import com.ralvenex.medical.di.module.NurseMainModule;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.contract.NurseMainContract;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseNumberEntity;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.model.entity.QrCodeEntity;
import com.ralvenex.medical.mvp.model.entity.ScheduleInfoEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.presenter.NurseMainPresenter;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderListActivity;
import com.ralvenex.medical.mvp.ui.activity.nurse.PersonInfoActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleNurseActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.upgraded.AppUpdateManager;
import com.ralvenex.medical.utils.JSONUtils;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.ViewHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.common.annotation.aspect.CheckLogin;
import me.common.annotation.aspect.SingleClick;
import me.common.bean.IFlowBean;
import me.common.log.CDLog;
import me.common.utils.DateUtils;
import me.common.utils.StringUtils;
import me.common.widget.CircleImageView;
import me.common.widget.CustomPopWindow;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * List rows are NurseOrderListEntity items loaded by NurseMainPresenter. The activity also listens
 * to the calendar widget for day selection and month paging.
 */
public class NurseMainActivity extends BaseLCEActivity<NurseOrderListEntity, NurseMainPresenter>
        implements NurseMainContract.View, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {
    @BindView(R.id.civ_nurse_avatar)
    CircleImageView civNurseAvatar;
    @BindView(R.id.tv_nurse_name)
    TextView tvNurseName;
    @BindView(R.id.tv_nurse_arrow)
    TextView tvNurseArrow;
    @BindView(R.id.rating_star)
    MaterialRatingBar ratingStar;
    @BindView(R.id.tv_rating_value)
    TextView tvRatingValue;
    @BindView(R.id.mtv_server_order)
    MultiTextView mtvServerOrder;
    @BindView(R.id.container_next_week_work)
    View containerNextWeekWork;
    @BindView(R.id.mtv_sample_order)
    MultiTextView mtvSampleOrder;
    @BindView(R.id.mtv_wait_receive)
    MultiTextView mtvWaitReceive;
    @BindView(R.id.tv_unread_msg)
    TextView tvUnreadMsg;
    @BindView(R.id.fl_nurse_message)
    FrameLayout flNurseMessage;
    @BindView(R.id.rcv_order)
    RecyclerView rcvOrder;
    @BindView(R.id.mtv_nurse_money)
    MultiTextView mtvNurseMoney;
    @BindView(R.id.mtv_this_week_income)
    MultiTextView mtvThisWeekIncome;
    @BindView(R.id.mtv_order_sum)
    MultiTextView mtvOrderSum;
    @BindView(R.id.tv_year_month)
    TextView tvYearMonth;
    @BindView(R.id.mdcv_bottom)
    CalendarView mCalendarView;
    @BindView(R.id.mtv_today_order)
    MultiTextView mtvTodayOrder;
    @BindView(R.id.mtv_today_total)
    MultiTextView mtvTodayTotal;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.navigation_view)
    LinearLayout mNavigationView;
    @BindView(R.id.atv_all_order)
    AppCompatTextView atvAllOrder;
    @BindView(R.id.tv_nurse_pop)
    TextView tvNursePop;
    @BindView(R.id.tv_all_total)
    TextView tvAllTotal;
    @BindView(R.id.tv_nurse_nick)
    TextView tvNurseNick;
    @BindView(R.id.rl_nurse_person)
    RelativeLayout rlNursePerson;
    /**
     * Geocoding helper that convert uses to look up each row's distance. It is replaced by a new
     * instance on every page request.
     */
    private RegeocodeTask task;
    /**
     * Set once the user closes the next-week work tip. From then on, addData keeps the tip hidden
     * for the life of this activity, even when the server says it should show.
     */
    private boolean isCloseFlag;
    /**
     * Last monthly work plan received, written by refreshSchedule.
     */
    private List<ScheduleInfoEntity> mScheduleResult;
    /**
     * Date filter sent with each order page request. It starts at 2, and the popup sets it to row
     * index plus 1. The parameter is left out of the request when the value is -1.
     */
    private int dateType = 2;
    /**
     * Filter popup, built lazily on the first tap and reused afterwards.
     */
    private CustomPopWindow customPopWindow;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the injection graph with this activity as the view passed to NurseMainModule,
        // then injects this activity.
        DaggerNurseMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .nurseMainModule(new NurseMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_nurse_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Base class setup runs first, so the bound views and list machinery exist before the
        // listeners below are attached.
        super.initData(savedInstanceState);
        // Registers for the event_order_refresh tag. onDestroy unregisters, and the two calls must
        // stay paired.
        EventBus.getDefault().register(this);
        initDrawerLayout();
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        // Header shows the calendar's current year and month, in the same format onMonthChange
        // uses after paging.
        tvYearMonth.setText(String.format("%1$d年%2$d月", mCalendarView.getCurYear(), (mCalendarView.getCurMonth())));
        // Starts a one-shot location fix with no callback.
        LocationTask.getInstance().startSingleLocate(null);
        DataManager.get().checkJpushRegister();
        AppUpdateManager.getInstance().checkVersion(this, false, null);
        UserEntity userInfo = getUserInfo();
        // Greeting built from the time-of-day range, the nurse's name and jobTitle. It requires
        // getUserInfo to return a user, because the result is read directly.
        tvNurseName.setText(String.format("%1$s好，%2$s护士 - %3$s", DateUtils.getTimeRange(), userInfo.getName(), userInfo.jobTitle));
    }

    private void initGetRequest() {
        // Fetches the counter block with no date argument. Failed calls are retried through
        // RetryWithDelay(3, 2) before the error handler sees the failure.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        IRepositoryManager manager = appComponent.repositoryManager();
        ApiUserService apiUserService = manager.obtainRetrofitService(ApiUserService.class);
        apiUserService.getNurserNumberInfo()
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<NurseNumberEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(NurseNumberEntity obj) {
                        addData(obj);
                    }
                });
    }

    /**
     * Copies the counters into the header widgets and decides whether the next-week work tip is
     * visible.
     */
    private void addData(NurseNumberEntity data) {
        mtvServerOrder.setKeyText(String.valueOf(data.unAppointmentNumber));
        mtvWaitReceive.setKeyText(String.valueOf(data.notReceivedNum));
        mtvSampleOrder.setKeyText(String.valueOf(data.unUpDoorNumber));
        mtvTodayOrder.setValueText(String.valueOf(data.unscrambleNumber));
        mtvTodayTotal.setValueText(String.valueOf(data.sumNumber));
        // Visible only when both conditions hold. For example, isShouldNextWeek true with
        // isCloseFlag false shows the tip; if the user has closed it, the tip stays GONE.
        containerNextWeekWork.setVisibility(data.isShouldNextWeek() && !this.isCloseFlag ? View.VISIBLE : View.GONE);
    }

    @Subscriber(tag = "event_order_refresh")
    public void onServiceOrderRefresh(String tag) {
        requestData();
    }

    /*=================================自定义请求事件===========================*/
    @Override
    protected void requestData(int pageNum, int pageSize) {
        // Every page request asks for status "1" orders. pageNum and pageSize come from the base
        // class's paging.
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // dateType goes into the request only when it is not -1.
        if (dateType != -1) {
            map.put("dateType", String.valueOf(dateType));
        }
        // The response reaches setNurseOrAddData asynchronously.
        mPresenter.getNurseList(map);
        // task is assigned after the request is issued but before its rows can bind, so convert
        // always finds a geocoder.
        task = new RegeocodeTask(this);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Tells the base list machinery which RecyclerView to drive.
        return rcvOrder;
    }

    @Override
    protected void convert(ViewHelper helper, NurseOrderListEntity bean) {
        CircleImageView mCircleImageView = helper.getView(R.id.civ_avatar);
        GlideArms.with(this).load(Api.getImgUrl(bean.headImg))
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar)).into(mCircleImageView);
        // The status label and colour are fixed for every row rather than read from the entity.
        helper.setText(R.id.tv_status, "待服务");
        helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.text_blue));
        helper.setText(R.id.tv_nick, bean.name);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        // The distance is looked up once per entity and cached in bean.mDistance with the "距离"
        // prefix; later binds reuse the cached text. The async result writes to the TextView
        // captured at bind time only while that view is still bound to this entity.
        tvDistance.setTag(R.id.tv_distance, bean);
        if (TextUtils.isEmpty(bean.mDistance)) {
            task.getFromAddressObservable(bean.address)
                    .compose(RxUtils.applySchedulers(false))
                    .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                    .subscribe(s -> {
                        bean.mDistance = "距离" + s;
                        // Uses reference identity. A recycled view gets a new tag on its next
                        // bind, so a stale result still caches its text on its own entity but
                        // leaves the current row alone.
                        if (tvDistance.getTag(R.id.tv_distance) == bean) {
                            tvDistance.setText(bean.mDistance);
                        }
                    });
        } else {
            tvDistance.setText(bean.mDistance);
        }
        // Age goes into one of two views depending on gender, and the other view is hidden. Both
        // branches must set visibility, because the row views are recycled.
        if (!bean.isMale()) {
            helper.setVisible(R.id.tv_nurse_female, true);
            helper.setVisible(R.id.tv_male_age, false);
            helper.setText(R.id.tv_nurse_female, String.valueOf(bean.age));
        } else {
            helper.setVisible(R.id.tv_nurse_female, false);
            helper.setVisible(R.id.tv_male_age, true);
            helper.setText(R.id.tv_male_age, String.valueOf(bean.age));
        }

        // Amount is formatted as an RMB string.
        helper.setText(R.id.tv_score, StringUtils.getRmbText(bean.amount));
        helper.setText(R.id.tv_inspection_time, bean.appointmentDate);
        helper.setText(R.id.tv_adr_ess, bean.address);
        // Captured so the navigation click reads the address text shown at click time.
        final TextView viewText = helper.getView(R.id.tv_adr_ess);
        //设置点击事件
        helper.getView(R.id.iv_phone_call).setOnClickListener(v -> callPhone(bean.phoneNumber));
        // Opens the navigation chooser for the row's displayed address.
        helper.getView(R.id.iv_adr_call).setOnClickListener(v -> MapUtils.showNaviDialog(viewText.getText().toString()));
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<NurseOrderListEntity, ViewHelper> helperBaseGuideAdapter, int position, NurseOrderListEntity bean) {
        // Opens the order details screen for the tapped entity.
        RouterUtils.startNurseDetailsActivity(bean);
    }

    private void initNursePopWindow(List<IFlowBean> list) {
        // The popup and its adapter are created only on the first call. The list passed on later
        // calls is not used, because the adapter keeps the first list.
        if (customPopWindow == null) {
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .enableBackgroundDark(false)
                    .enableOutsideTouchableDissmiss(true)
                    .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(R.layout.pop_nurse_category)
                    .create();
            View popView = customPopWindow.getPopupWindow().getContentView();
            RecyclerView rcvNursePop = popView.findViewById(R.id.rcv_nurse_pop);
            // The popup's own RecyclerView gets a vertical layout and the filter adapter.
            rcvNursePop.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<IFlowBean, BaseViewHolder> adapter = createAdapter(list);
            adapter.bindToRecyclerView(rcvNursePop);
        }
        //显示PopupWindow
        customPopWindow.showAsDropDown(tvNursePop);
    }

    private BaseQuickAdapter<IFlowBean, BaseViewHolder> createAdapter(List<IFlowBean> list) {
        // Each filter row shows its text. A tap copies that text into the trigger view, sets
        // dateType, reloads and closes the popup.
        return new BaseGuideAdapter<IFlowBean, BaseViewHolder>(R.layout.item_nurse_type, list) {
            @Override
            protected void convert(BaseViewHolder helper, IFlowBean data) {
                TextView itemView = (TextView) helper.itemView;
                itemView.setText(data.getFlowContent());
                helper.itemView.setOnClickListener(v -> {
                    tvNursePop.setText(data.getFlowContent());
                    int index = helper.getAdapterPosition();
                    // Position maps to the filter value: row 0 gives 1, row 1 gives 2, row 2 gives
                    // 3. The starting value of 2 therefore matches the second row.
                    dateType = index + 1;
                    // Calls the full reload, not only the order list, so counters and wallet
                    // refresh as well.
                    NurseMainActivity.this.requestData();
                    if (customPopWindow != null) {
                        customPopWindow.dissmiss();
                    }
                });
            }
        };
    }

    @Override
    protected String getEmptyDescText() {
        // Returns the base class's empty-list text unchanged.
        return super.getEmptyDescText();
    }

    /*=================================回调事件===========================*/
    @Override
    public void setNurseOrAddData(ListWrapper<NurseOrderListEntity> data) {
        // Header shows the server's total count, not the number of rows loaded so far.
        tvAllTotal.setText("待服务清单  (" + data.totalCount + ")");
        // The base class decides whether this page replaces the list or is appended.
        setOrAddNewData(data.list);
    }

    /**
     * Selections outside the calendar's range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * 日期改变
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Fetches the counter block for the selected day, with the date formatted by
        // DateUtils.getFormatDate. Only the two today-order values are refreshed; the other
        // counters keep their last values.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        IRepositoryManager manager = appComponent.repositoryManager();
        ApiUserService apiUserService = manager.obtainRetrofitService(ApiUserService.class);
        String param = DateUtils.getFormatDate(calendar.getTimeInMillis());
        apiUserService.getNurserNumberInfo(param)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<NurseNumberEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(NurseNumberEntity nurseNumberEntity) {
                        refreshData(nurseNumberEntity);
                    }
                });
    }

    /**
     * Updates only the pending-today and total values. The badge counters and the next-week tip
     * stay as addData left them.
     */
    private void refreshData(NurseNumberEntity data) {
        mtvTodayOrder.setValueText(String.valueOf(data.unscrambleNumber));
        mtvTodayTotal.setValueText(String.valueOf(data.sumNumber));
    }

    /**
     * 月份改变
     *
     * @param year
     * @param month
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Updates the header and loads the work plan for the month now shown.
        tvYearMonth.setText(String.format("%1$d年%2$d月", year, month));
        initWorkData(year, month);
    }

    /**
     * 初始化工作日数据
     *
     * @param year
     * @param month
     */
    private void initWorkData(int year, int month) {
        // Requests the work plan for one month. The month is 1-based, as passed by onMonthChange
        // and by requestData.
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        IRepositoryManager manager = appComponent.repositoryManager();
        ApiUserService apiUserService = manager.obtainRetrofitService(ApiUserService.class);
        apiUserService.getNurseMonthWorkPlan(year, month)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<ScheduleInfoEntity>>(getErrorHandler()) {
                    @Override
                    public void onSuccess(List<ScheduleInfoEntity> data) {
                        // On success, marks the returned work days on the calendar.
                        refreshSchedule(data);
                    }
                });
    }

    /**
     * 刷新工作日
     *
     * @param data
     */
    private void refreshSchedule(List<ScheduleInfoEntity> data) {
        // Builds the calendar's mark map, keyed by each calendar's toString. Two entries for the
        // same day collapse into one, and the later one wins. setSchemeDate replaces the
        // calendar's current marks with this map.
        mScheduleResult = data;
        Map<String, com.haibin.calendarview.Calendar> calendarMap = new HashMap<>();
        for (ScheduleInfoEntity entity : data) {
            com.haibin.calendarview.Calendar calendar = getSchemeCalendar(entity);
            calendarMap.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(calendarMap);
    }

    /**
     * 获取工作日
     *
     * @param entity
     * @return
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(ScheduleInfoEntity entity) {
        // Turns one schedule entry into a marked calendar day with a fixed colour and the scheme
        // text "班".
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(entity.getYear());
        calendar.setMonth(entity.getMonth());
        calendar.setDay(entity.getDay());
        calendar.setSchemeColor(0xFF0CC9A0);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("班");
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        return calendar;
    }

    @Override
    protected void requestData() {
        initGetRequest();
        renderUserInfo(UserUtils.getInstance().getUserInfo());
        DataManager.get().refreshUserInfo(userEntity -> renderUserInfo(userEntity));
        DataManager.get().refreshUnreadMsgCount(unreadMsgCount -> refreshUnreadMsg(unreadMsgCount));
        Calendar today = Calendar.getInstance();
        // java.util.Calendar months are zero-based, so adding 1 gives the 1-based month the
        // schedule request expects. A January instance, for example, has MONTH 0 and requests
        // month 1.
        initWorkData(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        //钱包信息
        DataManager.get().getWalletInfo(e -> {
            // Balance and this week's income are shown with the RMB symbol as key text. Total
            // orders is a plain value.
            mtvNurseMoney.setKeyValueData(StringUtils.getRmbText(), String.valueOf(e.balance));
            mtvThisWeekIncome.setKeyValueData(StringUtils.getRmbText(), String.valueOf(e.weekIncome));
            mtvOrderSum.setValueText(String.valueOf(e.totalOrder));
        });
        // The paged order load runs last, after all side requests have been started.
        super.requestData();
    }

    @Override
    protected boolean isRequestDataOnResume() {
        // Reloads everything on every resume, so counts and orders update after returning from
        // other screens.
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // Allows paging beyond the first page, driving later calls to requestData(pageNum,
        // pageSize).
        return true;
    }

    /**
     * Badge rules: zero or less hides the badge and resets its text to 0; 1 to 99 shows the
     * number; anything larger shows "99+". For example, 5 shows "5" and 150 shows "99+".
     */
    private void refreshUnreadMsg(Integer unreadMsgCount) {
        if (unreadMsgCount <= 0) {
            tvUnreadMsg.setText(String.valueOf(0));
            tvUnreadMsg.setVisibility(View.GONE);
        } else {
            tvUnreadMsg.setVisibility(View.VISIBLE);
            if (unreadMsgCount > 99) {
                tvUnreadMsg.setText("99+");
            } else {
                tvUnreadMsg.setText(String.valueOf(unreadMsgCount));
            }
        }
    }

    private void renderUserInfo(UserEntity userEntity) {
        // A null profile, either cached or refreshed, leaves the drawer header as it was.
        if (userEntity != null) {
            tvNurseNick.setText(userEntity.getName());
            tvNurseArrow.setText(userEntity.getSiName());
            ratingStar.setRating(userEntity.getScore());
            // Score drives both the star bar and a text label with the "分" suffix.
            tvRatingValue.setText(userEntity.getScore() + "分");
            GlideArms.with(this).load(Api.getImgUrl(userEntity.getHeadImage()))
                    .apply(RequestOptionsManager.getAvatarOptions())
                    .into(civNurseAvatar);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && requestCode == 111) {
            String scanResult = data.getStringExtra("scan_result");
            // The scan text is parsed as JSON into QrCodeEntity. A null result is reported as a
            // badly formatted code.
            QrCodeEntity qrCodeEntity = JSONUtils.fromJson(scanResult, QrCodeEntity.class);
            if (qrCodeEntity != null) {
                // The appointment is checked with the server first, and details open only if the
                // order is found.
                DataManager.get().checkServiceOrder(qrCodeEntity.appointmentId, isFound -> {
                    if (isFound) {
                        RouterUtils.startNurseDetailsActivity(qrCodeEntity);
                    } else {
                        RxToast.error("未查询到相关订单");
                    }
                });
            } else {
                RxToast.error("二维码格式有误");
            }
            // Logs the raw scan text whether or not it parsed.
            CDLog.d(TAG, "scanResult: " + scanResult);
        }
    }

    /**
     * 初始化侧滑菜单
     */
    private void initDrawerLayout() {
        //禁用手势滑动事件 参数1:锁定模式,参数2:抽屉的Gravity(如左侧滑,则填写Gravity.LEFT)
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
        //DrawerListener监听
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Making the open drawer clickable makes it consume touches, so taps on its empty
                // areas do not reach the views behind it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getItemLayoutId() {
        // Layout used for each order row bound in convert.
        return R.layout.item_nurse_order;
    }

    /**
     * Debounce step, run inside the login aspect through NurseMainActivityClosure. It finds the
     * last View among the join point's arguments and compares the current time with the time
     * stored on that view's tag.
     */
    static final void onViewClickedSingleClick(NurseMainActivity activity, View view, JoinPoint jp) {
        // 单击防抖：同一 View 在 400ms 内的重复点击将被忽略
        View clickedView = null;
        for (Object arg : jp.getArgs()) {
            if (arg instanceof View) {
                clickedView = (View) arg;
            }
        }
        if (clickedView != null) {
            Object tag = clickedView.getTag(SingleClickAspect.getTimeTag());
            // A view with no stored time counts as last clicked at 0, so its first click always
            // passes.
            long lastTime = tag != null ? (Long) tag : 0L;
            // 获取当前时间
            long thisTime = Calendar.getInstance().getTimeInMillis();
            if (thisTime - lastTime > SingleClickAspect.DOUBLE_CLICK_DELAY) {
                activity.onViewClickedBody(view, jp);
            }
            // The time is stored even when the click is dropped, so rapid tapping keeps being
            // suppressed. With a 400 ms delay, taps at 0, 300 and 600 ms run only the first,
            // because 300 − 0 and 600 − 300 are both under 400.
            clickedView.setTag(SingleClickAspect.getTimeTag(), thisTime);
        } else {
            // With no View argument there is nothing to debounce, so the body runs directly.
            activity.onViewClickedBody(view, jp);
        }
    }

    private void onViewClickedBody(View view, JoinPoint jp) {
        // Dispatches on the clicked view's id. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.iv_nurse_scan:
                RouterUtils.startQRCodeActivity(false);
                break;
            case R.id.rl_nurse_person:
                ArmsUtils.startActivity(PersonInfoActivity.class);
                break;
            case R.id.iv_white_scan:
                // Opening through this button also unlocks the drawer, which stays locked closed
                // against edge swipes until then. After this, it remains unlocked.
                mDrawerLayout.openDrawer(Gravity.LEFT);
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
                break;
            case R.id.mtv_sample_order:
                // Both this case and the all-orders case open the same list screen with a
                // different "entity" extra; the wait-receive case opens it with no extra.
                ArmsUtils.startActivity(new Intent(this, NurseOrderListActivity.class).putExtra("entity", 2));
                break;
            case R.id.mtv_wait_receive:
                ArmsUtils.startActivity(NurseOrderListActivity.class);
                break;
            case R.id.mtv_server_order:
            case R.id.ll_nav_nurse_order:
            case R.id.atv_all_order:
                ArmsUtils.startActivity(new Intent(this, NurseOrderListActivity.class).putExtra("entity", 1));
                break;
            case R.id.iv_close_work_tip:
                this.containerNextWeekWork.setVisibility(View.GONE);
                // Hides the tip now and stops later counter refreshes from showing it again.
                this.isCloseFlag = true;
                break;
            case R.id.fl_nurse_message:
                ArmsUtils.startActivity(MessageActivity.class);
                break;
            case R.id.tv_nurse_pop:
                // Each item supplies its label through a lambda. The order of the three rows
                // decides the dateType value each one sets.
                List<IFlowBean> localData = new ArrayList<>();
                localData.add(() -> "全部");
                localData.add(() -> "今天");
                localData.add(() -> "本周");
                initNursePopWindow(localData);
                break;
            case R.id.ll_nurse_order_all:
            case R.id.tv_change_appoint:
            case R.id.ll_nav_item_nurse_arrange:
                ArmsUtils.startActivity(ScheduleNurseActivity.class);
                break;
            case R.id.ll_nav_item_nurse_balance:
                RouterUtils.startNurseBalanceActivity();
                break;
        }
    }

    /**
     * CheckLogin annotation of onViewClicked, read once by reflection and then reused for every
     * click.
     */
    private static Annotation checkLoginAnnotation;

    @CheckLogin({R.id.iv_nurse_scan, R.id.mtv_server_order, R.id.mtv_wait_receive, R.id.mtv_sample_order,
            R.id.ll_nav_item_nurse_balance, R.id.atv_all_order, R.id.ll_nurse_order_all, R.id.ll_nav_item_nurse_arrange,
            R.id.ll_nav_nurse_order})
    @SingleClick
    @OnClick({R.id.iv_nurse_scan, R.id.rl_nurse_person, R.id.iv_white_scan, R.id.mtv_sample_order, R.id.mtv_wait_receive,
            R.id.mtv_server_order, R.id.iv_close_work_tip, R.id.fl_nurse_message, R.id.tv_change_appoint, R.id
            .tv_nurse_pop, R.id.atv_all_order, R.id.ll_nav_nurse_order, R.id.ll_nav_item_nurse_arrange, R.id
            .ll_nav_item_nurse_balance, R.id.ll_nurse_order_all})
    public void onViewClicked(View view) {
        // Builds a join point for this click and a closure holding the activity, view and join
        // point, then hands both to the login aspect's around advice. The debounce and the body
        // run only when that advice proceeds through the closure.
        try {
            // 登录校验切面包裹防抖逻辑与点击处理
            JoinPoint joinPoint = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            CheckLoginAspect aspectOf = CheckLoginAspect.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            ProceedingJoinPoint linkClosureAndJoinPoint
                    = new NurseMainActivityClosure(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                // Looked up by the method's name and View parameter. Renaming onViewClicked or
                // changing its parameter would break this lookup.
                checkLoginAnnotation = NurseMainActivity.class.getDeclaredMethod("onViewClicked", new Class[]{View.class}).getAnnotation(CheckLogin.class);
                annotation = checkLoginAnnotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Anything thrown by the advice is rethrown unchanged, including checked exceptions,
            // through the generic helper below.
            throw rethrow(throwable);
        }
    }

    /**
     * Static description of onViewClicked, set by the static initializer before any click can
     * happen.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Creates the join point's static part with the method's declaring type, parameter type,
        // name and void return type.
        Factory factory = new Factory("NurseMainActivity.java", NurseMainActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.ralvenex.medical.mvp.ui" +
                ".activity.NurseMainActivity", "android.view.View", "view", "", "void"), 389);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }

}
