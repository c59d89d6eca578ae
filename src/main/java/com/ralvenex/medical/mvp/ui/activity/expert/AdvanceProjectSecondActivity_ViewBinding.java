/*
 * Wires the second marking screen. The two type radio buttons and the project list are assigned
 * directly. The add-project and commit views are also routed to onViewClicked and kept so unbind
 * can clear their listeners. Lookups use the activity's decor view unless a root is passed in.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class AdvanceProjectSecondActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private AdvanceProjectSecondActivity target;

  private View view7f090429;

  private View view7f090445;

  public AdvanceProjectSecondActivity_ViewBinding(AdvanceProjectSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceProjectSecondActivity_ViewBinding(AdvanceProjectSecondActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or its view is not of the field's type, so
    // the layout and the fields must change together.
    target.rbAdvance = Utils.findRequiredViewAsType(source, R.id.rb_advance, "field 'rbAdvance'", RadioButton.class);
    target.rbRecheck = Utils.findRequiredViewAsType(source, R.id.rb_recheck, "field 'rbRecheck'", RadioButton.class);
    target.rcvSuggestAdvance = Utils.findRequiredViewAsType(source, R.id.rcv_suggest_advance, "field 'rcvSuggestAdvance'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_project, "field 'tvAddProject' and method 'onViewClicked'");
    target.tvAddProject = Utils.castView(view, R.id.tv_add_project, "field 'tvAddProject'", AppCompatTextView.class);
    view7f090429 = view;
    // Debounced clicks keep a fast double tap on commit from posting the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceProjectSecondActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbAdvance = null;
    target.rbRecheck = null;
    target.rcvSuggestAdvance = null;
    target.tvAddProject = null;
    target.tvCommit = null;

    // Detaching the listeners drops their reference to the activity they capture.
    view7f090429.setOnClickListener(null);
    view7f090429 = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;

    super.unbind();
  }
}
