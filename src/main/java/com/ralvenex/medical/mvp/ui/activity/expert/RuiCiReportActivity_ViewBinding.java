/*
 * Looks up the nine view fields of RuiCiReportActivity by id and assigns them; unbind sets them
 * back to null. The one-argument constructor uses the window's decor view as the root for the
 * lookups. The base class binds first through super, and its unbind runs after this class has
 * cleared its own fields.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class RuiCiReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private RuiCiReportActivity target;

  @UiThread
  public RuiCiReportActivity_ViewBinding(RuiCiReportActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RuiCiReportActivity_ViewBinding(RuiCiReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvExamProject = Utils.findRequiredViewAsType(source, R.id.kv_exam_project, "field 'kvExamProject'", KeyValueView.class);
    target.kvDocNo = Utils.findRequiredViewAsType(source, R.id.kv_doc_no, "field 'kvDocNo'", KeyValueView.class);
    target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
    target.kvUnusualDoc = Utils.findRequiredViewAsType(source, R.id.kv_unusual_doc, "field 'kvUnusualDoc'", KeyValueView.class);
    target.bgaReport = Utils.findRequiredViewAsType(source, R.id.bga_report, "field 'bgaReport'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    RuiCiReportActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the activity no longer counts as bound while its fields
    // are being cleared.
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvCompany = null;
    target.kvExamProject = null;
    target.kvDocNo = null;
    target.kvCreatedTime = null;
    target.kvUnusualDoc = null;
    target.bgaReport = null;

    // The base class unbinds last, after the fields declared here are cleared.
    super.unbind();
  }
}
