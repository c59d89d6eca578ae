/*
 * Connects the nurse home screen's views to the fields of a NurseMainActivity and sends every
 * click it wires up to that activity's single onViewClicked(View) handler. The constructor looks
 * each id up under a source view and stores typed references on the target. It attaches a
 * debouncing listener to each clickable view. Views that only need a click handler are kept in
 * this class's own fields, not on the target. unbind() reverses this: it clears the target's
 * fields, detaches every listener and then lets the base binding clear its part, and it may run
 * only once per instance.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.MultiTextView;

import me.common.widget.CircleImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class NurseMainActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Set in the constructor and non-null until unbind(); unbind() sets it to null and uses that
   * null to detect a second call.
   */
  private NurseMainActivity target;

  /**
   * Each *View field holds a view that was given a click listener and exists only so unbind() can
   * remove that listener. The anonymous listener captures the target, so a listener left attached
   * keeps the activity reachable through the view.
   */
  private View flNurseMessageView;

  private View mtvServerOrderView;

  private View mtvWaitReceiveView;

  private View mtvSampleOrderView;

  private View atvAllOrderView;

  private View tvNursePopView;

  private View tvNurseNameView;

  private View rlNursePersonView;

  private View ivNurseScanView;

  private View tvChangeAppointView;

  private View llNurseOrderAllView;

  private View llNurseVisitServerView;

  private View ivCloseWorkTipView;

  private View llNavItemNurseArrangeView;

  private View llNavNurseOrderView;

  private View llNavItemNurseBalanceView;

  /**
   * Binds against the activity window's decor view, so ids are found anywhere in the window. The
   * content view must already be set, or every required lookup throws.
   */
  @UiThread
  public NurseMainActivity_ViewBinding(NurseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does every lookup in source. If an id is missing, findRequiredView throws
   * IllegalStateException quoting the field or method text passed here. A view of the wrong class
   * makes the cast fail the same way, so a layout mismatch shows up at bind time rather than as a
   * later null pointer.
   */
  @UiThread
  public NurseMainActivity_ViewBinding(final NurseMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.ll_nav_view, "field 'mNavigationView'", LinearLayout.class);
    // view is reused for each clickable lookup. It is cast into a target field where one exists,
    // copied into this class's field for unbind(), and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_nurse_message, "field 'flNurseMessage' and method 'onViewClicked'");
    target.flNurseMessage = Utils.castView(view, R.id.fl_nurse_message, "field 'flNurseMessage'", FrameLayout.class);
    flNurseMessageView = view;
    // Butter Knife's DebouncingOnClickListener lets one click through and ignores further clicks
    // on any debounced view until the main thread handles its next message. A quick double tap
    // therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked(View), so that method must
        // branch on the clicked view's id to tell the sixteen sources apart.
        target.onViewClicked(p0);
      }
    });
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mtv_server_order, "field 'mtvServerOrder' and method 'onViewClicked'");
    target.mtvServerOrder = Utils.castView(view, R.id.mtv_server_order, "field 'mtvServerOrder'", MultiTextView.class);
    mtvServerOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_wait_receive, "field 'mtvWaitReceive' and method 'onViewClicked'");
    target.mtvWaitReceive = Utils.castView(view, R.id.mtv_wait_receive, "field 'mtvWaitReceive'", MultiTextView.class);
    mtvWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_sample_order, "field 'mtvSampleOrder' and method 'onViewClicked'");
    target.mtvSampleOrder = Utils.castView(view, R.id.mtv_sample_order, "field 'mtvSampleOrder'", MultiTextView.class);
    mtvSampleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_all_order, "field 'atvAllOrder' and method 'onViewClicked'");
    target.atvAllOrder = Utils.castView(view, R.id.atv_all_order, "field 'atvAllOrder'", AppCompatTextView.class);
    atvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nurse_pop, "field 'tvNursePop' and method 'onViewClicked'");
    target.tvNursePop = Utils.castView(view, R.id.tv_nurse_pop, "field 'tvNursePop'", TextView.class);
    tvNursePopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllTotal = Utils.findRequiredViewAsType(source, R.id.tv_all_total, "field 'tvAllTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_white_scan, "field 'tvNurseName' and method 'onViewClicked'");
    target.tvNurseName = Utils.castView(view, R.id.iv_white_scan, "field 'tvNurseName'", TextView.class);
    tvNurseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // containerNextWeekWork is bound as a plain View with no cast, so any view class at that id is
    // accepted.
    target.containerNextWeekWork = Utils.findRequiredView(source, R.id.container_next_week_work, "field 'containerNextWeekWork'");
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.civNurseAvatar = Utils.findRequiredViewAsType(source, R.id.civ_nurse_avatar, "field 'civNurseAvatar'", CircleImageView.class);
    target.tvNurseNick = Utils.findRequiredViewAsType(source, R.id.tv_nurse_nick, "field 'tvNurseNick'", TextView.class);
    target.tvNurseArrow = Utils.findRequiredViewAsType(source, R.id.tv_nurse_arrow, "field 'tvNurseArrow'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingStar'", MaterialRatingBar.class);
    target.tvRatingValue = Utils.findRequiredViewAsType(source, R.id.tv_rating_value, "field 'tvRatingValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_nurse_person, "field 'rlNursePerson' and method 'onViewClicked'");
    target.rlNursePerson = Utils.castView(view, R.id.rl_nurse_person, "field 'rlNursePerson'", RelativeLayout.class);
    rlNursePersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The money, income and count widgets from here to tvUnreadMsg are typed lookups with no
    // listener, so nothing in this binding reacts when they are tapped.
    target.mtvNurseMoney = Utils.findRequiredViewAsType(source, R.id.mtv_nurse_money, "field 'mtvNurseMoney'", MultiTextView.class);
    target.mtvThisWeekIncome = Utils.findRequiredViewAsType(source, R.id.mtv_this_week_income, "field 'mtvThisWeekIncome'", MultiTextView.class);
    target.mtvTodayOrder = Utils.findRequiredViewAsType(source, R.id.mtv_today_order, "field 'mtvTodayOrder'", MultiTextView.class);
    target.mtvTodayTotal = Utils.findRequiredViewAsType(source, R.id.mtv_today_total, "field 'mtvTodayTotal'", MultiTextView.class);
    target.mtvOrderSum = Utils.findRequiredViewAsType(source, R.id.mtv_order_sum, "field 'mtvOrderSum'", MultiTextView.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    // From here on the clickable views are not stored on the target. The activity sees them only
    // through the View passed to onViewClicked, and this class keeps the only reference, for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_nurse_scan, "method 'onViewClicked'");
    ivNurseScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_appoint, "method 'onViewClicked'");
    tvChangeAppointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nurse_order_all, "method 'onViewClicked'");
    llNurseOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nurse_visit_server, "method 'onViewClicked'");
    llNurseVisitServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_work_tip, "method 'onViewClicked'");
    ivCloseWorkTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_item_nurse_arrange, "method 'onViewClicked'");
    llNavItemNurseArrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_nurse_order, "method 'onViewClicked'");
    llNavNurseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nav_item_nurse_balance, "method 'onViewClicked'");
    llNavItemNurseBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before any clearing makes a second unbind() reach
    // the throw instead of running the clearing again.
    NurseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so it must not touch
    // them once unbinding has happened.
    target.mDrawerLayout = null;
    target.mNavigationView = null;
    target.flNurseMessage = null;
    target.rcvOrder = null;
    target.mtvServerOrder = null;
    target.mtvWaitReceive = null;
    target.mtvSampleOrder = null;
    target.atvAllOrder = null;
    target.tvNursePop = null;
    target.tvAllTotal = null;
    target.tvNurseName = null;
    target.containerNextWeekWork = null;
    target.tvYearMonth = null;
    target.mCalendarView = null;
    target.civNurseAvatar = null;
    target.tvNurseNick = null;
    target.tvNurseArrow = null;
    target.ratingStar = null;
    target.tvRatingValue = null;
    target.rlNursePerson = null;
    target.mtvNurseMoney = null;
    target.mtvThisWeekIncome = null;
    target.mtvTodayOrder = null;
    target.mtvTodayTotal = null;
    target.mtvOrderSum = null;
    target.tvUnreadMsg = null;

    // These fields are all non-null here, because the constructor either set every one of them or
    // threw. Each listener is removed before its reference is dropped, so the view no longer holds
    // the target.
    flNurseMessageView.setOnClickListener(null);
    flNurseMessageView = null;
    mtvServerOrderView.setOnClickListener(null);
    mtvServerOrderView = null;
    mtvWaitReceiveView.setOnClickListener(null);
    mtvWaitReceiveView = null;
    mtvSampleOrderView.setOnClickListener(null);
    mtvSampleOrderView = null;
    atvAllOrderView.setOnClickListener(null);
    atvAllOrderView = null;
    tvNursePopView.setOnClickListener(null);
    tvNursePopView = null;
    tvNurseNameView.setOnClickListener(null);
    tvNurseNameView = null;
    rlNursePersonView.setOnClickListener(null);
    rlNursePersonView = null;
    ivNurseScanView.setOnClickListener(null);
    ivNurseScanView = null;
    tvChangeAppointView.setOnClickListener(null);
    tvChangeAppointView = null;
    llNurseOrderAllView.setOnClickListener(null);
    llNurseOrderAllView = null;
    llNurseVisitServerView.setOnClickListener(null);
    llNurseVisitServerView = null;
    ivCloseWorkTipView.setOnClickListener(null);
    ivCloseWorkTipView = null;
    llNavItemNurseArrangeView.setOnClickListener(null);
    llNavItemNurseArrangeView = null;
    llNavNurseOrderView.setOnClickListener(null);
    llNavNurseOrderView = null;
    llNavItemNurseBalanceView.setOnClickListener(null);
    llNavItemNurseBalanceView = null;

    // The base binding is cleared last, after this class has released everything it set up.
    super.unbind();
  }
}
