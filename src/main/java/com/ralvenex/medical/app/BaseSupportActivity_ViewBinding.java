/*
 * Binds the optional title bar and pull-to-refresh layout onto BaseSupportActivity's fields by id,
 * searching the decor view by default. unbind sets both fields back to null and is allowed only
 * once.
 */
package com.ralvenex.medical.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.widget.CommonTitleView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BaseSupportActivity_ViewBinding implements Unbinder {
  private BaseSupportActivity target;

  public BaseSupportActivity_ViewBinding(BaseSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseSupportActivity_ViewBinding(BaseSupportActivity target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent, and BaseSupportActivity's null
    // checks rely on that.
    target.mTitleView = Utils.findOptionalViewAsType(source, R.id.title_view, "field 'mTitleView'", CommonTitleView.class);
    target.ptrLayout = Utils.findOptionalViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseSupportActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.ptrLayout = null;
  }
}
