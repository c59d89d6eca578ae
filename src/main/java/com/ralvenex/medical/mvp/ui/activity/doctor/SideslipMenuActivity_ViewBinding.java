/*
 * Connects SideslipMenuActivity's view fields and click handler to the views of an inflated
 * layout, then releases them later. The constructor looks up each view by id, checks that it has
 * the field's type and assigns it to the target. It then wires et_advise and btn_submit to
 * target.onViewClicked. unbind reverses these steps: it clears the target reference first, nulls
 * every field, detaches the two listeners and finally hands off to the base binding. A binding can
 * be unbound only once; a second call throws.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.TintTextView;

public class SideslipMenuActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Held so that unbind can reach the activity. It is null once unbound, and that is how a
   * repeated unbind is detected.
   */
  private SideslipMenuActivity target;

  /**
   * These views have no field on the activity, so this reference is kept only so unbind can remove
   * their click listener.
   */
  private View etAdviseView;

  private View btnSubmitView;

  @UiThread
  public SideslipMenuActivity_ViewBinding(SideslipMenuActivity target) {
    // Uses the window's decor view as the root, so every id below is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SideslipMenuActivity_ViewBinding(final SideslipMenuActivity target, View source) {
    // The base class binds its own views first, before this class binds its fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has a different type. A layout missing any of these ids therefore fails at binding time.
    target.flNurseMessage = Utils.findRequiredViewAsType(source, R.id.fl_nurse_message, "field 'flNurseMessage'", FrameLayout.class);
    target.ivNurseScan = Utils.findRequiredViewAsType(source, R.id.iv_nurse_scan, "field 'ivNurseScan'", ImageView.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", Toolbar.class);
    target.cvNurse = Utils.findRequiredViewAsType(source, R.id.cv_nurse, "field 'cvNurse'", CardView.class);
    target.tvOrderAll = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tvOrderAll'", TintTextView.class);
    target.tvChangeAppoint = Utils.findRequiredViewAsType(source, R.id.tv_change_appoint, "field 'tvChangeAppoint'", AppCompatTextView.class);
    target.tvStepExperience = Utils.findRequiredViewAsType(source, R.id.tv_step_experience, "field 'tvStepExperience'", FrameLayout.class);
    target.tvHealthHpv = Utils.findRequiredViewAsType(source, R.id.tv_health_hpv, "field 'tvHealthHpv'", FrameLayout.class);
    target.tvHealthLung = Utils.findRequiredViewAsType(source, R.id.tv_health_lung, "field 'tvHealthLung'", FrameLayout.class);
    target.tvHealthOrder = Utils.findRequiredViewAsType(source, R.id.tv_health_order, "field 'tvHealthOrder'", FrameLayout.class);
    target.idImageUp = Utils.findRequiredViewAsType(source, R.id.id_imageUp, "field 'idImageUp'", ImageView.class);
    target.idRightMenu = Utils.findRequiredViewAsType(source, R.id.id_right_menu, "field 'idRightMenu'", LinearLayout.class);
    target.idDrawerLayout = Utils.findRequiredViewAsType(source, R.id.id_drawerLayout, "field 'idDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.et_advise, "method 'onViewClicked'");
    etAdviseView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SideslipMenuActivity target = this.target;
    // The target is cleared on the next line, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flNurseMessage = null;
    target.ivNurseScan = null;
    target.commonToolbar = null;
    target.cvNurse = null;
    target.tvOrderAll = null;
    target.tvChangeAppoint = null;
    target.tvStepExperience = null;
    target.tvHealthHpv = null;
    target.tvHealthLung = null;
    target.tvHealthOrder = null;
    target.idImageUp = null;
    target.idRightMenu = null;
    target.idDrawerLayout = null;

    // Removing the listeners breaks the link from these views to the target, because each
    // anonymous listener captured it.
    etAdviseView.setOnClickListener(null);
    etAdviseView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    // The base binding is released last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}
