/*
 * Wires DetailsPatientsActivity to its layout. Nine view fields are looked up from the source
 * view, and six buttons each call onViewClicked with the tapped view, which switches on its id.
 * Each button's view is kept in its own field so unbind can remove exactly the listeners installed
 * here before releasing the parent bindings.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class DetailsPatientsActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DetailsPatientsActivity target;

  /**
   * Button views are kept only for unbind; the activity has no fields for them.
   */
  private View tvSmsDetailsView;

  private View tvHistoryInterveneView;

  private View tvHealthQuestionView;

  private View tvDpHealthView;

  private View tvDpFamView;

  private View tvContainerHealthView;

  public DetailsPatientsActivity_ViewBinding(DetailsPatientsActivity target) {
    // Convenience form that binds against the whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsPatientsActivity_ViewBinding(final DetailsPatientsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the given class.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvExamNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_num, "field 'tvExamNum'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvIdCard = Utils.findRequiredViewAsType(source, R.id.kv_id_card, "field 'kvIdCard'", KeyValueView.class);
    target.kvSocialCard = Utils.findRequiredViewAsType(source, R.id.kv_social_card, "field 'kvSocialCard'", KeyValueView.class);
    target.kvEffectTime = Utils.findRequiredViewAsType(source, R.id.kv_effect_time, "field 'kvEffectTime'", KeyValueView.class);
    target.rcvInterveneReminder = Utils.findRequiredViewAsType(source, R.id.rcv_intervene_reminder, "field 'rcvInterveneReminder'", RecyclerView.class);
    // The single local view is reused for each button: it is stored in that button's field before
    // being reassigned.
    view = Utils.findRequiredView(source, R.id.tv_sms_details, "method 'onViewClicked'");
    tvSmsDetailsView = view;
    // Debouncing ignores a quick repeat tap, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, which onViewClicked needs to tell the six buttons apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_intervene, "method 'onViewClicked'");
    tvHistoryInterveneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_question, "method 'onViewClicked'");
    tvHealthQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp_health, "method 'onViewClicked'");
    tvDpHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dp_fam, "method 'onViewClicked'");
    tvDpFamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_container_health, "method 'onViewClicked'");
    tvContainerHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsPatientsActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once the binding is
    // released.
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvExamNum = null;
    target.tvCompany = null;
    target.kvIdCard = null;
    target.kvSocialCard = null;
    target.kvEffectTime = null;
    target.rcvInterveneReminder = null;

    // Listeners are removed from the same views they were set on, then those references are
    // dropped.
    tvSmsDetailsView.setOnClickListener(null);
    tvSmsDetailsView = null;
    tvHistoryInterveneView.setOnClickListener(null);
    tvHistoryInterveneView = null;
    tvHealthQuestionView.setOnClickListener(null);
    tvHealthQuestionView = null;
    tvDpHealthView.setOnClickListener(null);
    tvDpHealthView = null;
    tvDpFamView.setOnClickListener(null);
    tvDpFamView = null;
    tvContainerHealthView.setOnClickListener(null);
    tvContainerHealthView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
