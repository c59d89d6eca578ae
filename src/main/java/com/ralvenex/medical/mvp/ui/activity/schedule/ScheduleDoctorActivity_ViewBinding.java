/*
 * Connects ScheduleDoctorActivity's annotated fields to views found under a root view and sends
 * taps on tv_year_month to onViewClicked. The constructor resolves each view by id and casts it to
 * the field's type. unbind reverses this: it nulls every field and detaches the click listener,
 * and it can run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class ScheduleDoctorActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private ScheduleDoctorActivity target;

  private View tvYearMonthView;

  @UiThread
  public ScheduleDoctorActivity_ViewBinding(ScheduleDoctorActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDoctorActivity_ViewBinding(final ScheduleDoctorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_year_month, "field 'tvYearMonth' and method 'onViewClicked'");
    target.tvYearMonth = Utils.castView(view, R.id.tv_year_month, "field 'tvYearMonth'", TextView.class);
    // Kept separately so unbind can detach the listener after the target's field has been set to
    // null.
    tvYearMonthView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvBottomYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_bottome_year_month, "field 'tvBottomYearMonth'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvWeekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tvWeekday'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.rcvSchedule = Utils.findRequiredViewAsType(source, R.id.rcv_schedule, "field 'rcvSchedule'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScheduleDoctorActivity target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearMonth = null;
    target.tvBottomYearMonth = null;
    target.tvDay = null;
    target.tvWeekday = null;
    target.mCalendarView = null;
    target.rcvSchedule = null;

    // Removing the listener stops the view from holding a reference to the activity through the
    // anonymous listener.
    tvYearMonthView.setOnClickListener(null);
    tvYearMonthView = null;

    super.unbind();
  }
}
