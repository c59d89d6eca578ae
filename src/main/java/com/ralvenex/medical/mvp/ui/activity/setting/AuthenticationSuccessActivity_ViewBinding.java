/*
 * Binds nine view fields of AuthenticationSuccessActivity from source, failing when a view is
 * missing or has the wrong type. Debounced clicks on the back view are forwarded to onViewClicked.
 * The one-argument constructor binds against the activity's decor view. unbind nulls the fields,
 * detaches the listener, and throws if it is called twice.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.CircleImageView;

public class AuthenticationSuccessActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value means the binding was already
   * released.
   */
  private AuthenticationSuccessActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view2131296546;

  public AuthenticationSuccessActivity_ViewBinding(AuthenticationSuccessActivity target) {
    // The decor view of the window serves as the root in which every id below is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationSuccessActivity_ViewBinding(final AuthenticationSuccessActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.atvIcon = Utils.findRequiredViewAsType(source, R.id.atv_icon, "field 'atvIcon'", AppCompatTextView.class);
    // Field names and ids differ here, since ivIconLy is bound to iv_ic and tvLy to tv_next_ly,
    // which matters when renaming either side.
    target.ivIconLy = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIconLy'", ImageView.class);
    target.tvLy = Utils.findRequiredViewAsType(source, R.id.tv_next_ly, "field 'tvLy'", TextView.class);
    target.tvLyBg = Utils.findRequiredViewAsType(source, R.id.tv_ly_bg, "field 'tvLyBg'", TextView.class);
    target.tvNextLyBg = Utils.findRequiredViewAsType(source, R.id.tv_next_ly_bg, "field 'tvNextLyBg'", TextView.class);
    target.tvLoginBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_btn, "field 'tvLoginBtn'", AppCompatTextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    // The back view is a click target only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back_white, "method 'onViewClicked'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationSuccessActivity target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the layout's views.
    target.ivIcon = null;
    target.tvNickName = null;
    target.atvIcon = null;
    target.ivIconLy = null;
    target.tvLy = null;
    target.tvLyBg = null;
    target.tvNextLyBg = null;
    target.tvLoginBtn = null;
    target.tvTypeTitle = null;

    // The listener is detached before the view reference is dropped.
    view2131296546.setOnClickListener(null);
    view2131296546 = null;

    super.unbind();
  }
}
