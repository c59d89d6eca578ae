/*
 * Binds the tab strip and view pager of TransferActivity from its layout and releases them again.
 * Construct it after the content view is set, and call unbind once when the activity is torn down.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.SlideTabLayout;

public class TransferActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private TransferActivity target;

  public TransferActivity_ViewBinding(TransferActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public TransferActivity_ViewBinding(TransferActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlTransferType = Utils.findRequiredViewAsType(source, R.id.stl_transfer_type, "field 'stlTransferType'", SlideTabLayout.class);
    target.vpTransfer = Utils.findRequiredViewAsType(source, R.id.vp_transfer, "field 'vpTransfer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TransferActivity target = this.target;
    // A second unbind fails fast here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTransferType = null;
    target.vpTransfer = null;

    super.unbind();
  }
}
