/*
 * Binds DownloadView's five views from a source hierarchy and sends debounced clicks on
 * tv_download and tv_progress to onViewClicked. unbind clears those fields and both listeners, and
 * may run only once. Every lookup is required and throws when its id is missing, so dialog_update
 * must keep these ids.
 */
package com.ralvenex.medical.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;

public class DownloadView_ViewBinding implements Unbinder {
    private DownloadView target;

    private View view7f0900d8;
    private View view7f0900e2;

    public DownloadView_ViewBinding(DownloadView target) {
        this(target, target);
    }

    public DownloadView_ViewBinding(final DownloadView target, View source) {
        this.target = target;

        // Content, cancel and the progress bar get no listener here. The cancel click is set in
        // setUpdateData instead.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onViewClicked'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_progress gets its listener now, but it only receives clicks once DownloadView enables
        // it after a completed download.
        view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onViewClicked'");
        target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        view7f0900e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_update, "field 'pbUpdate'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        DownloadView target = this.target;
        // target is cleared just below, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvCancel = null;
        target.tvDownload = null;
        target.tvProgress = null;
        target.pbUpdate = null;

        // Both listeners capture target, so removing them releases the views' hold on it.
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
    }
}
