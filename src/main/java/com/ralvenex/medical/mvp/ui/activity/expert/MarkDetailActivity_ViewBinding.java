/*
 * Connects MarkDetailActivity to its layout using Butter Knife. The constructor finds and casts
 * ten views under a root view. Four of them, the confirm button and the three mark rows, also get
 * debounced click listeners that call onViewClicked. unbind clears every field and listener and
 * throws if it is called a second time.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class MarkDetailActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MarkDetailActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View viewConfirmMark;

  private View viewMarkImpression;

  private View viewMarkHighRisk;

  private View viewMarkFollow;

  @UiThread
  public MarkDetailActivity_ViewBinding(MarkDetailActivity target) {
    // Takes the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarkDetailActivity_ViewBinding(final MarkDetailActivity target, View source) {
    // The base class binds its views first.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all ten views.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.kvPushTime = Utils.findRequiredViewAsType(source, R.id.kv_push_time, "field 'kvPushTime'", KeyValueView.class);
    target.rcvMarkReport = Utils.findRequiredViewAsType(source, R.id.rcv_mark_report, "field 'rcvMarkReport'", RecyclerView.class);
    // findRequiredView followed by castView is used because this view serves both as a field and
    // as a click target; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm_mark, "field 'tvConfirmMark' and method 'onViewClicked'");
    target.tvConfirmMark = Utils.castView(view, R.id.tv_confirm_mark, "field 'tvConfirmMark'", TextView.class);
    viewConfirmMark = view;
    // The debounced listener drops clicks that come too quickly after another, which works
    // alongside the dialog before a confirmation is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_mark_impression, "field 'kvMarkImpression' and method 'onViewClicked'");
    target.kvMarkImpression = Utils.castView(view, R.id.kv_mark_impression, "field 'kvMarkImpression'", KeyValueView.class);
    viewMarkImpression = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_mark_high_risk, "field 'kvMarkHighRisk' and method 'onViewClicked'");
    target.kvMarkHighRisk = Utils.castView(view, R.id.kv_mark_high_risk, "field 'kvMarkHighRisk'", KeyValueView.class);
    viewMarkHighRisk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_mark_follow, "field 'kvMarkFollow' and method 'onViewClicked'");
    target.kvMarkFollow = Utils.castView(view, R.id.kv_mark_follow, "field 'kvMarkFollow'", KeyValueView.class);
    viewMarkFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkDetailActivity target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvCompany = null;
    target.kvPushTime = null;
    target.rcvMarkReport = null;
    target.tvConfirmMark = null;
    target.kvMarkImpression = null;
    target.kvMarkHighRisk = null;
    target.kvMarkFollow = null;

    // Detaching the listeners stops late clicks from reaching the unbound activity.
    viewConfirmMark.setOnClickListener(null);
    viewConfirmMark = null;
    viewMarkImpression.setOnClickListener(null);
    viewMarkImpression = null;
    viewMarkHighRisk.setOnClickListener(null);
    viewMarkHighRisk = null;
    viewMarkFollow.setOnClickListener(null);
    viewMarkFollow = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}
