/*
 * Binds ReportFullActivity's RecyclerView field from rcv_doc_project after the base binding runs,
 * and nulls it on unbind. The one-argument constructor searches under the window's decor view.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class ReportFullActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private ReportFullActivity target;

    public ReportFullActivity_ViewBinding(ReportFullActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportFullActivity_ViewBinding(ReportFullActivity target, View source) {
        super(target, source);
        this.target = target;

        // Fails if rcv_doc_project is missing or is not a RecyclerView. The string names the field
        // in that error.
        target.rcvDocProject = Utils.findRequiredViewAsType(source, R.id.rcv_doc_project, "field 'rcvDocProject'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReportFullActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvDocProject = null;

        super.unbind();
    }
}
