/*
 * Butter Knife binding for the exam registration screen: it looks up the question RecyclerView and
 * wires the commit button to onClick. unbind releases both of these before handing off to the
 * parent binding.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class HealthExamRegisterActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private HealthExamRegisterActivity target;

    private View tvCommitView;

    @UiThread
    public HealthExamRegisterActivity_ViewBinding(HealthExamRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthExamRegisterActivity_ViewBinding(final HealthExamRegisterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rcvExamRegister = Utils.findRequiredViewAsType(source, R.id.rcv_exam_register, "field 'rcvExamRegister'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        tvCommitView = view;
        // The debouncing listener ignores rapid repeat taps, which keeps one tap from starting
        // several commit requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthExamRegisterActivity target = this.target;
        // Calling unbind a second time throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvExamRegister = null;

        // The listener is detached so the view no longer holds a reference back to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        super.unbind();
    }
}
