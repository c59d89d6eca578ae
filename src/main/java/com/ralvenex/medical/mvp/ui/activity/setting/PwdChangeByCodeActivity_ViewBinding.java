/*
 * Binds PwdChangeByCodeActivity by filling its etPhone, etVerifyCode and tvVerifyGet fields from
 * the layout and sending clicks on tv_verify_get and tv_next to onViewClicked through debouncing
 * listeners. unbind undoes each step, so the activity's fields must not be used after it.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.VerifyTextView;

public class PwdChangeByCodeActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private PwdChangeByCodeActivity target;

  private View view7f090503;

  private View view7f0904ac;

  public PwdChangeByCodeActivity_ViewBinding(PwdChangeByCodeActivity target) {
    // Uses the decor view as the lookup root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PwdChangeByCodeActivity_ViewBinding(final PwdChangeByCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // tv_verify_get is both a field and a click target. It is found once as a plain View for the
    // listener and then cast to VerifyTextView for the field, and a view of any other type makes
    // the cast throw.
    view = Utils.findRequiredView(source, R.id.tv_verify_get, "field 'tvVerifyGet' and method 'onViewClicked'");
    target.tvVerifyGet = Utils.castView(view, R.id.tv_verify_get, "field 'tvVerifyGet'", VerifyTextView.class);
    view7f090503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so a repeated unbind hits the exception
    // while the activity's fields can still be nulled on the first call.
    PwdChangeByCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvVerifyGet = null;

    view7f090503.setOnClickListener(null);
    view7f090503 = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;

    super.unbind();
  }
}
