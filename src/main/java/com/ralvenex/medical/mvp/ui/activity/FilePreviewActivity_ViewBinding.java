/*
 * Binds the container_file view to FilePreviewActivity.containerFile as a PDFView. Construction
 * fails if the layout lacks that view or it has another type. unbind clears the field and may run
 * only once.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class FilePreviewActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
  private FilePreviewActivity target;

  @UiThread
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.containerFile = Utils.findRequiredViewAsType(source, R.id.container_file, "field 'containerFile'", PDFView.class);
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerFile = null;

    super.unbind();
  }
}
