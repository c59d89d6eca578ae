/*
 * Binds rcvCommon from the inflated layout after the base class binding, and clears it again on
 * unbind.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class DtdServiceFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private DtdServiceFragment target;

  @UiThread
  public DtdServiceFragment_ViewBinding(DtdServiceFragment target, View source) {
    super(target, source);
    this.target = target;

    // Fails at bind time if R.id.rcv_common is missing from the layout or is not a RecyclerView.
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common,
        "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DtdServiceFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvCommon = null;

    super.unbind();
  }
}
