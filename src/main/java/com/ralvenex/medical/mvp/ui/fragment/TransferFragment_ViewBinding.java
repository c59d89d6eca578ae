/*
 * Binds the fragment's list view from the inflated layout and clears it again. After the base
 * binding runs, the constructor looks up R.id.rcv_transfer as a RecyclerView and fails if it is
 * missing or of another type. unbind nulls the field before calling the base unbind.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class TransferFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private TransferFragment target;

  public TransferFragment_ViewBinding(TransferFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvTransfer = Utils.findRequiredViewAsType(source, R.id.rcv_transfer, "field 'rcvTransfer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransferFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvTransfer = null;

    super.unbind();
  }
}
