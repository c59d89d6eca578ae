/*
 * Wires UploadingActivity to its layout by looking up the seven views into the activity's fields.
 * The organization, handover-person and upload rows get debounced click listeners that all call
 * onViewClicked. unbind undoes all of this. Every lookup is required, so a layout missing any id
 * throws while binding instead of leaving a null field.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.SuperTextView;

public class UploadingActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind, which uses its null state to detect a repeat
   * call.
   */
  private UploadingActivity target;

  /**
   * Kept so unbind can detach the click listeners from these three rows after the activity's
   * fields are cleared.
   */
  private View llOrganizationView;
  private View llConnectPeopleView;
  private View llUpConnectView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public UploadingActivity_ViewBinding(UploadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadingActivity_ViewBinding(final UploadingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.kvInspectionProject = Utils.findRequiredViewAsType(source, R.id.kv_inspection_project, "field 'kvInspectionProject'", KeyValueView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // Reused for each clickable row: the row is found once, cast into the field, stored for unbind
    // and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_organization, "field 'llOrganization' and method 'onViewClicked'");
    target.llOrganization = Utils.castView(view, R.id.ll_organization, "field 'llOrganization'", LinearLayout.class);
    llOrganizationView = view;
    // The debounced listener drops rapid repeat taps before forwarding to onViewClicked, which
    // dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUpload = Utils.findRequiredViewAsType(source, R.id.et_upload, "field 'etUpload'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_connect_people, "field 'llConnectPeople' and method 'onViewClicked'");
    target.llConnectPeople = Utils.castView(view, R.id.ll_connect_people, "field 'llConnectPeople'", LinearLayout.class);
    llConnectPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_up_connect, "field 'llUpConnect' and method 'onViewClicked'");
    target.llUpConnect = Utils.castView(view, R.id.ll_up_connect, "field 'llUpConnect'", LinearLayout.class);
    llUpConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvUpload = Utils.findRequiredViewAsType(source, R.id.stv_upload, "field 'stvUpload'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    UploadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind fails the null check above.
    this.target = null;

    target.kvInspectionProject = null;
    target.tvDepartment = null;
    target.llOrganization = null;
    target.etUpload = null;
    target.llConnectPeople = null;
    target.llUpConnect = null;
    target.stvUpload = null;

    // Removing the listeners stops the rows from keeping the activity reachable once bindings are
    // gone.
    llOrganizationView.setOnClickListener(null);
    llOrganizationView = null;
    llConnectPeopleView.setOnClickListener(null);
    llConnectPeopleView = null;
    llUpConnectView.setOnClickListener(null);
    llUpConnectView = null;

    // The base binding's own views are released last.
    super.unbind();
  }
}
