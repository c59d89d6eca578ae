package com.ralvenex.medical.mvp.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;
import com.ralvenex.medical.widget.MultiTextView;

/**
 * Looks up the layout views for DoctorHomeFragment and routes their clicks to onViewClicked.
 */
public class DoctorHomeFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private DoctorHomeFragment target;

  /**
   * Every view with a click listener is kept so unbind can detach it.
   */
  private View view7f09008c;
  private View view7f0901f3;
  private View view7f0901f2;
  private View view7f0901f5;
  private View view7f0901f4;
  private View view7f09043f;
  private View view7f090481;
  private View view7f090482;
  private View view7f0904a8;
  private View view7f090480;
  private View view7f0904a9;
  private View view7f09019e;
  private View view7f09019d;
  private View view7f090128;

  /**
   * Each lookup throws if the id is missing from the layout or the view has the wrong type, so
   * layout and fields must stay in step.
   */
  public DoctorHomeFragment_ViewBinding(final DoctorHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.container_message, "field 'containerMessage' and method 'onViewClicked'");
    target.containerMessage = Utils.castView(view, R.id.container_message, "field 'containerMessage'", FrameLayout.class);
    view7f09008c = view;
    // The debouncing listener drops a repeat click that comes before it re-enables, so a double
    // tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerNextWeekWork = Utils.findRequiredView(source, R.id.container_next_week_work, "field 'containerNextWeekWork'");
    view = Utils.findRequiredView(source, R.id.myv_patient, "field 'myvPatient' and method 'onViewClicked'");
    target.myvPatient = Utils.castView(view, R.id.myv_patient, "field 'myvPatient'", MultiTextView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myv_order, "field 'myvOrder' and method 'onViewClicked'");
    target.myvOrder = Utils.castView(view, R.id.myv_order, "field 'myvOrder'", MultiTextView.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myv_service, "field 'myvService' and method 'onViewClicked'");
    target.myvService = Utils.castView(view, R.id.myv_service, "field 'myvService'", MultiTextView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myv_report, "field 'myvReport' and method 'onViewClicked'");
    target.myvReport = Utils.castView(view, R.id.myv_report, "field 'myvReport'", MultiTextView.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientNum = Utils.findRequiredViewAsType(source, R.id.tv_patient_num, "field 'tvPatientNum'", MultiTextView.class);
    target.mtvTodayOutdoor = Utils.findRequiredViewAsType(source, R.id.mtv_today_outdoor, "field 'mtvTodayOutdoor'", MultiTextView.class);
    target.mtvTodayAll = Utils.findRequiredViewAsType(source, R.id.mtv_today_all, "field 'mtvTodayAll'", MultiTextView.class);
    target.mtvTodayUndo = Utils.findRequiredViewAsType(source, R.id.mtv_today_undo, "field 'mtvTodayUndo'", MultiTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_appoint, "field 'tvChangeAppoint' and method 'onViewClicked'");
    target.tvChangeAppoint = Utils.castView(view, R.id.tv_change_appoint, "field 'tvChangeAppoint'", AppCompatTextView.class);
    view7f09043f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_lung, "field 'tvHealthLung' and method 'onViewClicked'");
    target.tvHealthLung = Utils.castView(view, R.id.tv_health_lung, "field 'tvHealthLung'", FrameLayout.class);
    view7f090481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_order, "field 'tvHealthOrder' and method 'onViewClicked'");
    target.tvHealthOrder = Utils.castView(view, R.id.tv_health_order, "field 'tvHealthOrder'", FrameLayout.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tvUnreadMsg = Utils.findRequiredViewAsType(source, R.id.tv_unread_msg, "field 'tvUnreadMsg'", TextView.class);
    // The views from here to the end of the constructor are only clickable and get no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_my_patients, "method 'onViewClicked'");
    view7f0904a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_intervene, "method 'onViewClicked'");
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_schedule, "method 'onViewClicked'");
    view7f0904a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_health_assess, "method 'onViewClicked'");
    view7f09019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_doctor_clinical, "method 'onViewClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is not in the CheckLogin id list, yet it goes through onViewClicked like the
    // others.
    view = Utils.findRequiredView(source, R.id.iv_close_work_tip, "method 'onViewClicked'");
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws, because target is cleared on the first call.
   */
  @Override
  public void unbind() {
    DoctorHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCode = null;
    target.tvDoctorName = null;
    target.containerMessage = null;
    target.containerNextWeekWork = null;
    target.myvPatient = null;
    target.myvOrder = null;
    target.myvService = null;
    target.myvReport = null;
    target.tvPatientNum = null;
    target.mtvTodayOutdoor = null;
    target.mtvTodayAll = null;
    target.mtvTodayUndo = null;
    target.tvChangeAppoint = null;
    target.tvHealthLung = null;
    target.tvHealthOrder = null;
    target.tvYearMonth = null;
    target.mCalendarView = null;
    target.tvUnreadMsg = null;

    // Removing listeners stops the views from keeping the fragment reachable after unbind.
    view7f09008c.setOnClickListener(null);
    view7f09008c = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f09043f.setOnClickListener(null);
    view7f09043f = null;
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f0904a8.setOnClickListener(null);
    view7f0904a8 = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f0904a9.setOnClickListener(null);
    view7f0904a9 = null;
    view7f09019e.setOnClickListener(null);
    view7f09019e = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;

    // The base binding is released last, after this class's fields.
    super.unbind();
  }
}
