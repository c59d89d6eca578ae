/*
 * Connects ScheduleEditActivity's list and delete button to views found under a root view and
 * sends taps on the delete button to onViewClicked. unbind clears both fields and the listener,
 * and it can run only once.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class ScheduleEditActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private ScheduleEditActivity target;

  private View tvDelScheduleView;

  @UiThread
  public ScheduleEditActivity_ViewBinding(ScheduleEditActivity target) {
    // Uses the activity window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleEditActivity_ViewBinding(final ScheduleEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvScheduleRange = Utils.findRequiredViewAsType(source, R.id.rcv_schedule_range, "field 'rcvScheduleRange'", RecyclerView.class);
    // Throws if tv_del_schedule is missing; the text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_del_schedule, "field 'tvDelSchedule' and method 'onViewClicked'");
    target.tvDelSchedule = Utils.castView(view, R.id.tv_del_schedule, "field 'tvDelSchedule'", TextView.class);
    tvDelScheduleView = view;
    // A debouncing listener ignores a second tap that arrives before the first is handled, so one
    // quick double tap gives one delete call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleEditActivity target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvScheduleRange = null;
    target.tvDelSchedule = null;

    // Detaches the listener so the button no longer refers to the activity.
    tvDelScheduleView.setOnClickListener(null);
    tvDelScheduleView = null;

    super.unbind();
  }
}
