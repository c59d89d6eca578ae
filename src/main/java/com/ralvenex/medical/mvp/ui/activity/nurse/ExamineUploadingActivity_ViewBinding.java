/*
 * Binds ExamineUploadingActivity's code, department, people, time and image fields to views under
 * a root view, with the window's decor view as the default root. The image view is both a field
 * and a click target: its debounced listener forwards to target.onClick. unbind must run only
 * once; it nulls the fields, detaches the listener and then calls the base cleanup.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.KeyValueView;

public class ExamineUploadingActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private ExamineUploadingActivity target;

    /**
     * The same view is also stored on the activity as stvExamineUpload. It is kept here so that
     * unbind can detach its listener after the activity field has been nulled.
     */
    private View examineUploadView;

    public ExamineUploadingActivity_ViewBinding(ExamineUploadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamineUploadingActivity_ViewBinding(final ExamineUploadingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.kvExamineCode = Utils.findRequiredViewAsType(source, R.id.kv_examine_code, "field 'kvExamineCode'", KeyValueView.class);
        target.tvExamineDepartment = Utils.findRequiredViewAsType(source, R.id.tv_examine_department, "field 'tvExamineDepartment'", TextView.class);
        target.tvExaminePeople = Utils.findRequiredViewAsType(source, R.id.tv_examine_people, "field 'tvExaminePeople'", TextView.class);
        target.tvExamineTime = Utils.findRequiredViewAsType(source, R.id.tv_examine_time, "field 'tvExamineTime'", TextView.class);
        View view;
        // A single lookup serves both the field and the handler, and its description names both
        // uses in any error. castView then checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.stv_examine_upload, "field 'stvExamineUpload' and method 'onClick'");
        target.stvExamineUpload = Utils.castView(view, R.id.stv_examine_upload, "field 'stvExamineUpload'", ImageView.class);
        examineUploadView = view;
        // The listener is debounced, so a quick double tap opens the preview dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamineUploadingActivity target = this.target;
        // A second call throws, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kvExamineCode = null;
        target.tvExamineDepartment = null;
        target.tvExaminePeople = null;
        target.tvExamineTime = null;
        target.stvExamineUpload = null;

        // The listener is removed before the base cleanup, which releases the captured activity.
        examineUploadView.setOnClickListener(null);
        examineUploadView = null;

        super.unbind();
    }
}
