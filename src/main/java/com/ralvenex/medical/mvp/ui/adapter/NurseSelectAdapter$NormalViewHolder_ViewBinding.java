/*
 * Binds and releases the select button view of a NurseSelectAdapter row. The constructor looks up
 * the required TextView in the row and stores it on the holder, and unbind clears it again. unbind
 * works once; a second call throws because target is already null.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;

public class NurseSelectAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private NurseSelectAdapter.NormalViewHolder target;

  public NurseSelectAdapter$NormalViewHolder_ViewBinding(NurseSelectAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    NurseSelectAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSelect = null;
  }
}
