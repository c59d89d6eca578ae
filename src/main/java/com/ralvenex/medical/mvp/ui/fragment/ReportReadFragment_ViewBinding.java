/*
 * Binds the fragment's list view from the inflated layout and clears it again. After the base
 * binding runs, the constructor looks up R.id.rcv_common as a RecyclerView and fails if it is
 * missing or of another type. unbind nulls the field before calling the base unbind.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class ReportReadFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private ReportReadFragment target;

  public ReportReadFragment_ViewBinding(ReportReadFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportReadFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;

    super.unbind();
  }
}
