/*
 * Looks up the ViewPager and the IndicatorView of TraditionalProjectFullActivity by id and assigns
 * them, and sets both back to null on unbind. It attaches no click listeners. The base class binds
 * first through super and unbinds last.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.IndicatorView;

public class TraditionalProjectFullActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private TraditionalProjectFullActivity target;

  @UiThread
  public TraditionalProjectFullActivity_ViewBinding(TraditionalProjectFullActivity target) {
    // The window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionalProjectFullActivity_ViewBinding(TraditionalProjectFullActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not of the expected type.
    target.vpProject = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpProject'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    TraditionalProjectFullActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpProject = null;
    target.indicatorView = null;

    super.unbind();
  }
}
