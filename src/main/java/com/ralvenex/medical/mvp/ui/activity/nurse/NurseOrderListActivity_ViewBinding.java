/*
 * Finds the tab strip and the pager under the given root and assigns them to the order-list
 * activity, after the parent binding has run. A missing id or a wrong view class throws an
 * exception naming the field.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.SlideTabLayout;

public class NurseOrderListActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private NurseOrderListActivity target;

  public NurseOrderListActivity_ViewBinding(NurseOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NurseOrderListActivity_ViewBinding(NurseOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlNurseType = Utils.findRequiredViewAsType(source, R.id.stl_nurse_type, "field 'stlNurseType'", SlideTabLayout.class);
    target.vpNurse = Utils.findRequiredViewAsType(source, R.id.vp_nurse, "field 'vpNurse'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NurseOrderListActivity target = this.target;
    // Bindings are single-use: a second unbind throws here, and the parent is cleared only after
    // both fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlNurseType = null;
    target.vpNurse = null;

    super.unbind();
  }
}
