/*
 * Connects ExpertHomeFragment's five view fields to the inflated layout and wires its clicks. The
 * constructor finds each view by id and type and fails if any is missing. It also attaches
 * debouncing click listeners to tv_mark and tv_view_mark that forward to onViewClicked. unbind
 * nulls the fields and removes both listeners, and a second unbind throws.
 */
package com.ralvenex.medical.mvp.ui.fragment.expert;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment_ViewBinding;
import com.ralvenex.medical.widget.MultiTextView;

public class ExpertHomeFragment_ViewBinding extends BaseSupportFragment_ViewBinding {
  private ExpertHomeFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f0701a5;

  private View view7f0701a9;

  public ExpertHomeFragment_ViewBinding(final ExpertHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.mtvWaitMark = Utils.findRequiredViewAsType(source, R.id.mtv_wait_mark, "field 'mtvWaitMark'", MultiTextView.class);
    View view;
    // Looks the view up once and uses it for the field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", AppCompatTextView.class);
    view7f0701a5 = view;
    // The debouncing listener filters repeated taps, and each accepted tap calls the fragment's
    // onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mtvMarked = Utils.findRequiredViewAsType(source, R.id.mtv_marked, "field 'mtvMarked'", MultiTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_mark, "field 'tvViewMark' and method 'onViewClicked'");
    target.tvViewMark = Utils.castView(view, R.id.tv_view_mark, "field 'tvViewMark'", AppCompatTextView.class);
    view7f0701a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExpertHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoctorName = null;
    target.mtvWaitMark = null;
    target.tvMark = null;
    target.mtvMarked = null;
    target.tvViewMark = null;

    // Removing the listeners drops their references to the fragment before the views are released.
    view7f0701a5.setOnClickListener(null);
    view7f0701a5 = null;
    view7f0701a9.setOnClickListener(null);
    view7f0701a9 = null;

    super.unbind();
  }
}
