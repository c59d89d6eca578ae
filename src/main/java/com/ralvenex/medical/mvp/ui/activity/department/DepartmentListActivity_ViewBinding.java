/*
 * Assigns DepartmentListActivity's single RecyclerView field from the layout, and clears it again
 * in unbind.
 */
package com.ralvenex.medical.mvp.ui.activity.department;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class DepartmentListActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private DepartmentListActivity target;

  public DepartmentListActivity_ViewBinding(DepartmentListActivity target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentListActivity_ViewBinding(DepartmentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentListActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;

    super.unbind();
  }
}
