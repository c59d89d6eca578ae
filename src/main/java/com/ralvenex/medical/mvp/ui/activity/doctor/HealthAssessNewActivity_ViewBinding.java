/*
 * Connects the new-assessment screen's layout to its activity: it stores each view in the matching
 * field and sends clicks on the four step and submit views to onViewClicked. Each clickable view
 * is also kept in a field of this class, so that unbind can remove its listener. Unbind clears the
 * activity's fields, detaches the listeners and then hands off to the base binding, and it may be
 * called only once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.SuperTextView;

import me.common.widget.CircleImageView;

public class HealthAssessNewActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private HealthAssessNewActivity target;

  /**
   * Hold the raw clickable views only so that unbind can detach their listeners.
   */
  private View stvHeReportView;
  private View stvHeSucView;
  private View stvHeThrView;
  private View tvSubmitView;

  public HealthAssessNewActivity_ViewBinding(HealthAssessNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener captures it.
   */
  public HealthAssessNewActivity_ViewBinding(final HealthAssessNewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is looked up uncast first, because the same View object also receives the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.stv_he_report, "field 'stvHeReport' and method 'onViewClicked'");
    target.stvHeReport = Utils.castView(view, R.id.stv_he_report, "field 'stvHeReport'", SuperTextView.class);
    stvHeReportView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one's
    // re-enable has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so that onViewClicked can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_he_suc, "field 'stvHeSuc' and method 'onViewClicked'");
    target.stvHeSuc = Utils.castView(view, R.id.stv_he_suc, "field 'stvHeSuc'", SuperTextView.class);
    stvHeSucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_he_thr, "field 'stvHeThr' and method 'onViewClicked'");
    target.stvHeThr = Utils.castView(view, R.id.stv_he_thr, "field 'stvHeThr'", SuperTextView.class);
    stvHeThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views only display data and get no listener.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvIdCard = Utils.findRequiredViewAsType(source, R.id.kv_id_card, "field 'kvIdCard'", KeyValueView.class);
    target.kvSocialCard = Utils.findRequiredViewAsType(source, R.id.kv_social_card, "field 'kvSocialCard'", KeyValueView.class);
    target.tvHeService = Utils.findRequiredViewAsType(source, R.id.tv_he_service, "field 'tvHeService'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthAssessNewActivity target = this.target;
    // A second unbind fails here instead of dereferencing the listener views after they have been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvHeReport = null;
    target.stvHeSuc = null;
    target.stvHeThr = null;
    target.tvSubmit = null;
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvExamNum = null;
    target.tvCompany = null;
    target.kvIdCard = null;
    target.kvSocialCard = null;
    target.tvHeService = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // reachable.
    stvHeReportView.setOnClickListener(null);
    stvHeReportView = null;
    stvHeSucView.setOnClickListener(null);
    stvHeSucView = null;
    stvHeThrView.setOnClickListener(null);
    stvHeThrView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}
