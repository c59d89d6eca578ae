/*
 * Looks up the thirteen view fields of TraditionalReportActivity by id and assigns them, and
 * attaches a click listener to the expand label that calls onViewClicked. unbind sets every field
 * to null and removes that listener. The base class binds first through super and unbinds last.
 * The one-argument constructor uses the window's decor view as the root.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.ExpandLayout;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class TraditionalReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private TraditionalReportActivity target;

  /**
   * The clicked view is kept in its own field so unbind can still remove its listener after the
   * activity's tvExpandWallet field has been set to null.
   */
  private View expandWalletView;

  @UiThread
  public TraditionalReportActivity_ViewBinding(TraditionalReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionalReportActivity_ViewBinding(final TraditionalReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.kvExamProject = Utils.findRequiredViewAsType(source, R.id.kv_exam_project, "field 'kvExamProject'", KeyValueView.class);
    target.kvDocNo = Utils.findRequiredViewAsType(source, R.id.kv_doc_no, "field 'kvDocNo'", KeyValueView.class);
    target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
    // The view is looked up once and used both as the field's value and as the click source; the
    // message names both the field and the method, for use in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_expand_wallet, "field 'tvExpandWallet' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvExpandWallet = Utils.castView(view, R.id.tv_expand_wallet, "field 'tvExpandWallet'", TextView.class);
    expandWalletView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that come in quick succession, so a
    // rapid double tap toggles the section once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvProject = Utils.findRequiredViewAsType(source, R.id.rcv_project, "field 'rcvProject'", RecyclerView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandLayout'", ExpandLayout.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
    target.tvCheckSuggestion = Utils.findRequiredViewAsType(source, R.id.tv_check_suggestion, "field 'tvCheckSuggestion'", TextView.class);
  }

  @Override
  public void unbind() {
    TraditionalReportActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvCompany = null;
    target.ivQrcode = null;
    target.kvExamProject = null;
    target.kvDocNo = null;
    target.kvCreatedTime = null;
    target.tvExpandWallet = null;
    target.rcvProject = null;
    target.expandLayout = null;
    target.tvCheckResult = null;
    target.tvCheckSuggestion = null;

    // The listener is removed so the view no longer refers to the activity through the anonymous
    // class.
    expandWalletView.setOnClickListener(null);
    expandWalletView = null;

    // The base class unbinds last, after this class has cleared its own fields and listener.
    super.unbind();
  }
}
