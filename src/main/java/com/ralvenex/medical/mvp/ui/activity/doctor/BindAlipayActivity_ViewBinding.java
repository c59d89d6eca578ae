/*
 * Binds BindAlipayActivity's two input fields and makes tv_bind call onViewClicked; unbind
 * reverses this once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

import me.common.widget.XEditText;

public class BindAlipayActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private BindAlipayActivity target;

  /**
   * Held so unbind can remove the tv_bind listener; tv_bind has no field on the activity.
   */
  private View tvBindView;

  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // Searches from the decor view, covering the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", XEditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", XEditText.class);
    // A missing tv_bind throws, with a message naming onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindAlipayActivity target = this.target;
    // Guards against unbinding twice: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAlipayAccount = null;
    target.etRealName = null;

    tvBindView.setOnClickListener(null);
    tvBindView = null;

    // Parent bindings are released last, after this class's own fields.
    super.unbind();
  }
}
