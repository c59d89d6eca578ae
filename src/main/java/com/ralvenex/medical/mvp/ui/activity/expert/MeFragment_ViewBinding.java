/*
 * Connects MeFragment's view fields and taps to its layout. Nine views are found by id, five of
 * them are also stored in the fragment's fields, and each of the nine gets a click listener that
 * forwards to onViewClicked. Four text and rating views are only assigned. unbind clears the
 * fragment's fields, detaches every listener, and then lets the superclass unbind.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;
import com.ralvenex.medical.widget.SuperTextView;

import me.common.widget.CircleImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MeFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private MeFragment target;

  /**
   * Holds every clickable view, including those with no fragment field, so unbind can detach their
   * listeners.
   */
  private View civHeaderView;
  private View stvMeAuthView;
  private View stvMePwdView;
  private View stvCacheView;
  private View stvUpdateView;
  private View tvLogoutView;
  private View stvUserView;
  private View stvPrivacyView;
  private View stvDeleteView;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    // The superclass binds the base fragment's views before these lookups.
    super(target, source);

    this.target = target;

    View view;
    // Throws if civ_header is missing, and castView throws if it is not a CircleImageView. The
    // quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'civHeader' and method 'onViewClicked'");
    target.civHeader = Utils.castView(view, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    civHeaderView = view;
    // DebouncingOnClickListener drops clicks until the main thread re-enables it, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener, and only their fields are set.
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.ratingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'ratingStar'", MaterialRatingBar.class);
    target.tvRatingValue = Utils.findRequiredViewAsType(source, R.id.tv_rating_value, "field 'tvRatingValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_me_auth, "field 'stvMeAuth' and method 'onViewClicked'");
    target.stvMeAuth = Utils.castView(view, R.id.stv_me_auth, "field 'stvMeAuth'", SuperTextView.class);
    stvMeAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_me_pwd, "field 'stvMePwd' and method 'onViewClicked'");
    target.stvMePwd = Utils.castView(view, R.id.stv_me_pwd, "field 'stvMePwd'", SuperTextView.class);
    stvMePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_cache, "field 'stvCache' and method 'onViewClicked'");
    target.stvCache = Utils.castView(view, R.id.stv_cache, "field 'stvCache'", SuperTextView.class);
    stvCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update, "field 'stvUpdate' and method 'onViewClicked'");
    target.stvUpdate = Utils.castView(view, R.id.stv_update, "field 'stvUpdate'", SuperTextView.class);
    stvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout, user agreement, privacy and delete have no fragment field. Their views are kept here
    // only so their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_user, "method 'onViewClicked'");
    stvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_privacy, "method 'onViewClicked'");
    stvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stv_delete is forwarded to onViewClicked like the others. onViewClickedBody has no case for
    // its id, so a tap does nothing.
    view = Utils.findRequiredView(source, R.id.stv_delete, "method 'onViewClicked'");
    stvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // target is cleared first, so a second unbind throws here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHeader = null;
    target.tvNick = null;
    target.tvOrgName = null;
    target.ratingStar = null;
    target.tvRatingValue = null;
    target.stvMeAuth = null;
    target.stvMePwd = null;
    target.stvCache = null;
    target.stvUpdate = null;

    // Each listener captures target, so detaching them stops the views from keeping the fragment
    // reachable after unbind.
    civHeaderView.setOnClickListener(null);
    civHeaderView = null;
    stvMeAuthView.setOnClickListener(null);
    stvMeAuthView = null;
    stvMePwdView.setOnClickListener(null);
    stvMePwdView = null;
    stvCacheView.setOnClickListener(null);
    stvCacheView = null;
    stvUpdateView.setOnClickListener(null);
    stvUpdateView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    stvUserView.setOnClickListener(null);
    stvUserView = null;
    stvPrivacyView.setOnClickListener(null);
    stvPrivacyView = null;
    stvDeleteView.setOnClickListener(null);
    stvDeleteView = null;

    // The superclass unbinds last, after this class's own references are gone.
    super.unbind();
  }
}
