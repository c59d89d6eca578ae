/*
 * Binds SingleReportActivity's six view fields to the views of a layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and each lookup
 * requires the id to exist with the declared type. unbind nulls its target reference first, so a
 * second call throws. It then clears the fields before releasing the base binding.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.MultiTextView;

public class SingleReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private SingleReportActivity target;

  @UiThread
  public SingleReportActivity_ViewBinding(SingleReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * No click listeners are attached here, so unbind has only fields to clear.
   */
  @UiThread
  public SingleReportActivity_ViewBinding(SingleReportActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mtvReportTips = Utils.findRequiredViewAsType(source, R.id.mtv_report_tips, "field 'mtvReportTips'", MultiTextView.class);
    target.kvDepartment = Utils.findRequiredViewAsType(source, R.id.kv_department, "field 'kvDepartment'", KeyValueView.class);
    target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
    target.kvCategory = Utils.findRequiredViewAsType(source, R.id.kv_category, "field 'kvCategory'", KeyValueView.class);
    target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
    target.rcvDoc = Utils.findRequiredViewAsType(source, R.id.rcv_doc, "field 'rcvDoc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtvReportTips = null;
    target.kvDepartment = null;
    target.kvTime = null;
    target.kvCategory = null;
    target.kvCreatedTime = null;
    target.rcvDoc = null;

    super.unbind();
  }
}
