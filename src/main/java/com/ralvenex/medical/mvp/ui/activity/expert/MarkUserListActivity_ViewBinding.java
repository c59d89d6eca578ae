/*
 * Binds MarkUserListActivity's RecyclerView from the layout and clears it again. The one-argument
 * constructor uses the window's decor view as the root, and the superclass binds the base
 * activity's views first.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class MarkUserListActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private MarkUserListActivity target;

  public MarkUserListActivity_ViewBinding(MarkUserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkUserListActivity_ViewBinding(MarkUserListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rcv_user is missing or is not a RecyclerView. The quoted field name goes into that
    // error message.
    target.rcvUser = Utils.findRequiredViewAsType(source, R.id.rcv_user, "field 'rcvUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MarkUserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.rcvUser = null;

    super.unbind();
  }
}
