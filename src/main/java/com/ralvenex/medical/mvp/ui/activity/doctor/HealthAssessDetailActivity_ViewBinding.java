/*
 * Looks up the health assessment detail screen's views and stores them in the activity's fields,
 * then clears those fields again on unbind. The constructor must run once, after the layout is
 * inflated, and unbind must run at most once, since a second call throws. Base class fields are
 * bound before this class's own fields and released after them.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class HealthAssessDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthAssessDetailActivity target;

  /**
   * Uses the window's decor view as the root, so every id below must be inside the activity's
   * content.
   */
  public HealthAssessDetailActivity_ViewBinding(HealthAssessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthAssessDetailActivity_ViewBinding(HealthAssessDetailActivity target, View source) {
    // Binds the fields that the base activity declares before the ones below.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from the
    // layout or the view has another type.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvType = Utils.findRequiredViewAsType(source, R.id.kv_type, "field 'kvType'", KeyValueView.class);
    target.kvDocNo = Utils.findRequiredViewAsType(source, R.id.kv_doc_no, "field 'kvDocNo'", KeyValueView.class);
    target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
    target.rcvCheckResult = Utils.findRequiredViewAsType(source, R.id.rcv_check_result, "field 'rcvCheckResult'", RecyclerView.class);
    target.rcvAssesResult = Utils.findRequiredViewAsType(source, R.id.rcv_asses_result, "field 'rcvAssesResult'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthAssessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are released is what lets a repeated unbind hit the check
    // above.
    this.target = null;

    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvExamNum = null;
    target.tvCompany = null;
    target.kvType = null;
    target.kvDocNo = null;
    target.kvCreatedTime = null;
    target.rcvCheckResult = null;
    target.rcvAssesResult = null;
    target.tvTips = null;

    // The base fields are released last, the reverse of binding order.
    super.unbind();
  }
}
