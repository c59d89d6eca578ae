/*
 * Connects OccupationTypeActivity's three radio buttons and their group to its fields, and sends
 * clicks on tv_occupation_go_next to onViewClicked through a debouncing listener. The constructor
 * throws if a required id is missing or of the wrong class. unbind() clears the fields, detaches
 * that listener and then calls the base unbind; a second call throws.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class OccupationTypeActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private OccupationTypeActivity target;

  /**
   * Kept only so unbind() can remove the listener, which captures the target activity.
   */
  private View tvOccupationGoNextView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public OccupationTypeActivity_ViewBinding(OccupationTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OccupationTypeActivity_ViewBinding(final OccupationTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.btnOccupationDoctor = Utils.findRequiredViewAsType(source, R.id.btn_occupation_doctor, "field 'btnOccupationDoctor'", RadioButton.class);
    target.btnOccupationNurse = Utils.findRequiredViewAsType(source, R.id.btn_occupation_nurse, "field 'btnOccupationNurse'", RadioButton.class);
    target.btnOccupationExpert = Utils.findRequiredViewAsType(source, R.id.btn_occupation_expert, "field 'btnOccupationExpert'", RadioButton.class);
    target.rgOccupation = Utils.findRequiredViewAsType(source, R.id.rg_occupation, "field 'rgOccupation'", RadioGroup.class);
    View view = Utils.findRequiredView(source, R.id.tv_occupation_go_next, "method 'onViewClicked'");
    tvOccupationGoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OccupationTypeActivity target = this.target;
    // target is nulled before anything is cleared, so calling unbind() a second time always ends
    // at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOccupationDoctor = null;
    target.btnOccupationNurse = null;
    target.btnOccupationExpert = null;
    target.rgOccupation = null;

    tvOccupationGoNextView.setOnClickListener(null);
    tvOccupationGoNextView = null;

    super.unbind();
  }
}
