/*
 * Connects AcceptPatientsActivity's view fields to the views in its layout and routes taps on
 * tv_accept_patients to onViewClicked. All lookups happen once, in the constructor. unbind clears
 * the same fields and the listener, and it can succeed only once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class AcceptPatientsActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AcceptPatientsActivity target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View tvAcceptPatientsView;

  public AcceptPatientsActivity_ViewBinding(AcceptPatientsActivity target) {
    // Uses the window's decor view as the search root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AcceptPatientsActivity_ViewBinding(final AcceptPatientsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the layout lacks
    // tv_accept_patients; the same view serves as both a field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_accept_patients, "field 'tvAcceptPatients' and method 'onViewClicked'");
    target.tvAcceptPatients = Utils.castView(view, R.id.tv_accept_patients, "field 'tvAcceptPatients'", TextView.class);
    tvAcceptPatientsView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.kvIdCard = Utils.findRequiredViewAsType(source, R.id.kv_id_card, "field 'kvIdCard'", KeyValueView.class);
    target.kvSocialCard = Utils.findRequiredViewAsType(source, R.id.kv_social_card, "field 'kvSocialCard'", KeyValueView.class);
    target.kvServiceDue = Utils.findRequiredViewAsType(source, R.id.kv_service_due, "field 'kvServiceDue'", KeyValueView.class);
  }

  @Override
  public void unbind() {
    AcceptPatientsActivity target = this.target;
    // A second call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAcceptPatients = null;
    target.civAvatar = null;
    target.tvNick = null;
    target.tvMaleAge = null;
    target.tvCompanyName = null;
    target.kvIdCard = null;
    target.kvSocialCard = null;
    target.kvServiceDue = null;

    // The listener is removed from the very view it was set on before the reference is dropped.
    tvAcceptPatientsView.setOnClickListener(null);
    tvAcceptPatientsView = null;

    super.unbind();
  }
}
