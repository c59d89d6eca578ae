/*
 * Binds rcvQuestion from the inflated layout after the base class binding, and clears it again on
 * unbind.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;

public class HealthQuestionWatchFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private HealthQuestionWatchFragment target;

  @UiThread
  public HealthQuestionWatchFragment_ViewBinding(HealthQuestionWatchFragment target, View source) {
    super(target, source);
    this.target = target;

    // Fails at bind time if R.id.rcv_question is missing from the layout or is not a RecyclerView.
    target.rcvQuestion = Utils.findRequiredViewAsType(source, R.id.rcv_question,
        "field 'rcvQuestion'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthQuestionWatchFragment target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rcvQuestion = null;

    super.unbind();
  }
}
