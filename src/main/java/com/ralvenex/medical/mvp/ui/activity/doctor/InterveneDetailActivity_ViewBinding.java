/*
 * Attaches InterveneDetailActivity's layout views to its fields and sends clicks on the
 * kv_sick_report row to onViewClicked, undoing both on unbind. The constructor must run before
 * unbind. Unbind may run only once, because it throws when target is already cleared.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class InterveneDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private InterveneDetailActivity target;

  /**
   * Saved so unbind can detach the click listener.
   */
  private View kvSickReportView;

  @UiThread
  public InterveneDetailActivity_ViewBinding(InterveneDetailActivity target) {
    // Looks views up from the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterveneDetailActivity_ViewBinding(final InterveneDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // This row is both a field and a click target, so it is looked up once untyped, cast to
    // KeyValueView for the field, and kept for listener removal. A missing id or a wrong type
    // throws IllegalStateException.
    View view = Utils.findRequiredView(source, R.id.kv_sick_report, "field 'kvSickReport' and method 'onViewClicked'");
    target.kvSickReport = Utils.castView(view, R.id.kv_sick_report, "field 'kvSickReport'", KeyValueView.class);
    kvSickReportView = view;
    // The debouncing listener drops a second click that arrives while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are fields only. Each one throws at bind time if its id is missing or it
    // has the wrong type.
    target.kvAbnormalProjects = Utils.findRequiredViewAsType(source, R.id.kv_abnormal_projects, "field 'kvAbnormalProjects'", KeyValueView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.kvSuggestion = Utils.findRequiredViewAsType(source, R.id.kv_suggestion, "field 'kvSuggestion'", KeyValueView.class);
    target.kvReferType = Utils.findRequiredViewAsType(source, R.id.kv_refer_type, "field 'kvReferType'", KeyValueView.class);
    target.tvReferStatus = Utils.findRequiredViewAsType(source, R.id.tv_refer_status, "field 'tvReferStatus'", TextView.class);
    target.containerRefer = Utils.findRequiredViewAsType(source, R.id.container_refer, "field 'containerRefer'", LinearLayout.class);
    target.rcvProjects = Utils.findRequiredViewAsType(source, R.id.rcv_projects, "field 'rcvProjects'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InterveneDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvSickReport = null;
    target.kvAbnormalProjects = null;
    target.tvStatus = null;
    target.kvSuggestion = null;
    target.kvReferType = null;
    target.tvReferStatus = null;
    target.containerRefer = null;
    target.rcvProjects = null;

    // The listener is removed through the saved view because the activity's field for it was
    // nulled just above.
    kvSickReportView.setOnClickListener(null);
    kvSickReportView = null;

    super.unbind();
  }
}
