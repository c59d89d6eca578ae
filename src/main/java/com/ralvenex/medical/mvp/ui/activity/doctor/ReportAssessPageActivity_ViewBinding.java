/*
 * Binds ReportAssessPageActivity's EditText and Button and routes clicks on either to
 * onViewClicked. It goes through ButterKnife's DebouncingOnClickListener, which drops repeated
 * clicks that come in quick succession. Each bound view is kept so that unbind can remove its
 * listener as well as clear the activity's fields.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class ReportAssessPageActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private ReportAssessPageActivity target;

    /**
     * Held only so that unbind can remove the click listeners from these views.
     */
    private View etAdviseView;
    private View btnSubmitView;

    public ReportAssessPageActivity_ViewBinding(ReportAssessPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportAssessPageActivity_ViewBinding(final ReportAssessPageActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if et_advise is missing. The message names both the field and
        // the method that needed it.
        view = Utils.findRequiredView(source, R.id.et_advise, "field 'etAdvise' and method 'onViewClicked'");
        // castView fails if the view found is not an EditText.
        target.etAdvise = Utils.castView(view, R.id.et_advise, "field 'etAdvise'", EditText.class);
        etAdviseView = view;
        // The listener captures the final target, so it refers to the activity until unbind
        // removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ReportAssessPageActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAdvise = null;
        target.btnSubmit = null;

        // Removing the listeners means the views no longer reach the activity through them once
        // unbound.
        etAdviseView.setOnClickListener(null);
        etAdviseView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        super.unbind();
    }
}
