/*
 * Binds the expert main screen's bottom bar into mBottomBar, using the decor view as the root by
 * default. On unbind it first checks the binding has not already been cleared, then clears the
 * field; the base binding is set up first and released last.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BottomBar;

public class ExpertMainActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private ExpertMainActivity target;

  public ExpertMainActivity_ViewBinding(ExpertMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertMainActivity_ViewBinding(ExpertMainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
  }

  @Override
  public void unbind() {
    ExpertMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;

    super.unbind();
  }
}
