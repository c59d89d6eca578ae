/*
 * Connects MineFragment to its layout: each required view is looked up by id, the fragment's
 * fields are filled in, and ten views get click listeners that all call the fragment's
 * onViewClicked. Six views are both fields and click targets, three are fields only (the two names
 * and the rating bar), and four are click targets only. Each clicked view is also kept here so
 * unbind can remove its listener. unbind clears the target, nulls the fragment's fields and
 * listeners, then calls the base class; a second call throws.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;
import com.ralvenex.medical.widget.SuperTextView;

import me.common.widget.CircleImageView;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MineFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that the bindings
   * are already released.
   */
  private MineFragment target;

  /**
   * Clicked views are held separately from the fragment fields so that unbind can remove listeners
   * even from views the fragment has no field for.
   */
  private View viewCivHeader;

  private View viewTvRatingValue;

  private View viewStvMeReport;

  private View viewStvMePwd;

  private View viewStvCache;

  private View viewStvUpdate;

  private View viewStvMyWallet;

  private View viewTvLogout;

  private View viewStvAboutUs;

  private View viewStvDelete;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.civ_header, "field 'mCivHeader' and method 'onViewClicked'");
    target.mCivHeader = Utils.castView(view, R.id.civ_header, "field 'mCivHeader'", CircleImageView.class);
    viewCivHeader = view;
    // Rapid repeat taps are collapsed before reaching the fragment, whose handler switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    target.mtvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mtvNickName'", TextView.class);
    target.mRatingStar = Utils.findRequiredViewAsType(source, R.id.rating_star, "field 'mRatingStar'", MaterialRatingBar.class);
    // The rating value has no case in onViewClicked, so its taps reach the default branch and do
    // nothing.
    view = Utils.findRequiredView(source, R.id.tv_rating_value, "field 'mtvRatingValue' and method 'onViewClicked'");
    target.mtvRatingValue = Utils.castView(view, R.id.tv_rating_value, "field 'mtvRatingValue'", TextView.class);
    viewTvRatingValue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_me_report, "field 'stvMeReport' and method 'onViewClicked'");
    target.stvMeReport = Utils.castView(view, R.id.stv_me_report, "field 'stvMeReport'", SuperTextView.class);
    viewStvMeReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_me_pwd, "field 'stvMePwd' and method 'onViewClicked'");
    target.stvMePwd = Utils.castView(view, R.id.stv_me_pwd, "field 'stvMePwd'", SuperTextView.class);
    viewStvMePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_cache, "field 'stvCache' and method 'onViewClicked'");
    target.stvCache = Utils.castView(view, R.id.stv_cache, "field 'stvCache'", SuperTextView.class);
    viewStvCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_update, "field 'stvUpdate' and method 'onViewClicked'");
    target.stvUpdate = Utils.castView(view, R.id.stv_update, "field 'stvUpdate'", SuperTextView.class);
    viewStvUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet row is bound only for its click, so the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.stv_my_wallet, "method 'onViewClicked'");
    viewStvMyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    viewTvLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_about_us, "method 'onViewClicked'");
    viewStvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_delete, "method 'onViewClicked'");
    viewStvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work below, so any later call sees the released state.
    this.target = null;

    // The fragment's fields are set to null, so it holds no views after unbind; setCache checks
    // its row field for this reason.
    target.mCivHeader = null;
    target.mtvNick = null;
    target.mtvNickName = null;
    target.mRatingStar = null;
    target.mtvRatingValue = null;
    target.stvMeReport = null;
    target.stvMePwd = null;
    target.stvCache = null;
    target.stvUpdate = null;

    // Each listener is detached so the views no longer call into the released fragment.
    viewCivHeader.setOnClickListener(null);
    viewCivHeader = null;
    viewTvRatingValue.setOnClickListener(null);
    viewTvRatingValue = null;
    viewStvMeReport.setOnClickListener(null);
    viewStvMeReport = null;
    viewStvMePwd.setOnClickListener(null);
    viewStvMePwd = null;
    viewStvCache.setOnClickListener(null);
    viewStvCache = null;
    viewStvUpdate.setOnClickListener(null);
    viewStvUpdate = null;
    viewStvMyWallet.setOnClickListener(null);
    viewStvMyWallet = null;
    viewTvLogout.setOnClickListener(null);
    viewTvLogout = null;
    viewStvAboutUs.setOnClickListener(null);
    viewStvAboutUs = null;
    viewStvDelete.setOnClickListener(null);
    viewStvDelete = null;

    // The base class's bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
