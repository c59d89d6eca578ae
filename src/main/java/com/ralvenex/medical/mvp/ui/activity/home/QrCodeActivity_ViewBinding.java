/*
 * Binds QrCodeActivity's tip text view and ZBarView scanner from the layout by id, and clears both
 * on unbind. A missing view, or one of another class, makes the lookup throw. unbind throws if
 * called twice, since target is nulled before the fields.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class QrCodeActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // This view must resolve to a ZBarView, since the activity calls its scanner methods directly.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'mQRCodeView'", ZBarView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.mQRCodeView = null;

    super.unbind();
  }
}
