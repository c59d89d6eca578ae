/*
 * Assigns DtdServiceActivity's tab layout and view pager from the layout by id, and nulls both on
 * unbind. A lookup throws if a view is missing or of another class. A second unbind throws because
 * target is cleared first.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.SlideTabLayout;

public class DtdServiceActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private DtdServiceActivity target;

  @UiThread
  public DtdServiceActivity_ViewBinding(DtdServiceActivity target) {
    // Without a source view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtdServiceActivity_ViewBinding(DtdServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stlDocType = Utils.findRequiredViewAsType(source, R.id.stl_doc_type, "field 'stlDocType'", SlideTabLayout.class);
    target.vpDoc = Utils.findRequiredViewAsType(source, R.id.vp_doc, "field 'vpDoc'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DtdServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlDocType = null;
    target.vpDoc = null;

    super.unbind();
  }
}
