/*
 * Binds SuggestAdvanceActivity's recycler view and confirm button, and routes confirm clicks to
 * onViewClicked. The confirm view is looked up once, cast to TextView for the field, and also kept
 * so that unbind can detach its listener. unbind clears its target reference first, so a second
 * call throws. It then nulls both fields, removes the listener and releases the base binding.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class SuggestAdvanceActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private SuggestAdvanceActivity target;

  private View tvConfirmView;

  @UiThread
  public SuggestAdvanceActivity_ViewBinding(SuggestAdvanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestAdvanceActivity_ViewBinding(final SuggestAdvanceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvSuggestAdvance = Utils.findRequiredViewAsType(source, R.id.rcv_suggest_advance, "field 'rcvSuggestAdvance'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click method, so a missing tv_confirm fails with a
    // message naming both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuggestAdvanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSuggestAdvance = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    super.unbind();
  }
}
