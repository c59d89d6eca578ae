/*
 * Connects DetailsReportActivity's view fields to layout views by id and routes clicks on four of
 * them to onViewClicked. The constructor looks up each view and assigns it to the activity; unbind
 * undoes every assignment and listener. Each instance can be unbound once.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class DetailsReportActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private DetailsReportActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View tvAcceptPatientsDetailsView;
    private View stvReportAssessPageView;
    private View stvSuggestProjectView;
    private View kvUnusualDocView;

    public DetailsReportActivity_ViewBinding(DetailsReportActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsReportActivity_ViewBinding(DetailsReportActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has a different type.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvMaleAge = Utils.findRequiredViewAsType(source, R.id.tv_male_age, "field 'tvMaleAge'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.kvCreatedTime = Utils.findRequiredViewAsType(source, R.id.kv_created_time, "field 'kvCreatedTime'", KeyValueView.class);
        target.kvDocNo = Utils.findRequiredViewAsType(source, R.id.kv_doc_no, "field 'kvDocNo'", KeyValueView.class);
        target.rcvDocVal = Utils.findRequiredViewAsType(source, R.id.rcv_doc_val, "field 'rcvDocVal'", RecyclerView.class);
        View view;
        // One lookup serves both the field and the click listener: findRequiredView finds it,
        // castView checks its type.
        view = Utils.findRequiredView(source, R.id.tv_accept_patients_details, "field 'tvAcceptPatientsDetails' and method 'onViewClicked'");
        target.tvAcceptPatientsDetails = Utils.castView(view, R.id.tv_accept_patients_details, "field 'tvAcceptPatientsDetails'", TextView.class);
        tvAcceptPatientsDetailsView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable step posted by the
        // first click runs, so a quick double tap does not open two screens or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_report_assess_page, "field 'stvReportAssessPage' and method 'onViewClicked'");
        target.stvReportAssessPage = Utils.castView(view, R.id.stv_report_assess_page, "field 'stvReportAssessPage'", KeyValueView.class);
        stvReportAssessPageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_suggest_project, "field 'stvSuggestProject' and method 'onViewClicked'");
        target.stvSuggestProject = Utils.castView(view, R.id.stv_suggest_project, "field 'stvSuggestProject'", KeyValueView.class);
        stvSuggestProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kv_unusual_doc, "field 'kvUnusualDoc' and method 'onViewClicked'");
        target.kvUnusualDoc = Utils.castView(view, R.id.kv_unusual_doc, "field 'kvUnusualDoc'", KeyValueView.class);
        kvUnusualDocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bgaReport = Utils.findRequiredViewAsType(source, R.id.bga_report, "field 'bgaReport'", BGASortableNinePhotoLayout.class);
        // Kept as a plain View, so no type check is done.
        target.containerReportData = Utils.findRequiredView(source, R.id.container_report_data, "field 'containerReportData'");
    }

    @Override
    public void unbind() {
        DetailsReportActivity target = this.target;
        if (target == null) {
            // Calling unbind a second time throws instead of silently passing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are cleared so the activity no longer holds its views after unbind.
        target.civAvatar = null;
        target.tvNick = null;
        target.tvMaleAge = null;
        target.tvCompany = null;
        target.kvCreatedTime = null;
        target.kvDocNo = null;
        target.rcvDocVal = null;
        target.tvAcceptPatientsDetails = null;
        target.stvReportAssessPage = null;
        target.stvSuggestProject = null;
        target.kvUnusualDoc = null;
        target.bgaReport = null;
        target.containerReportData = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity.
        tvAcceptPatientsDetailsView.setOnClickListener(null);
        tvAcceptPatientsDetailsView = null;
        stvReportAssessPageView.setOnClickListener(null);
        stvReportAssessPageView = null;
        stvSuggestProjectView.setOnClickListener(null);
        stvSuggestProjectView = null;
        kvUnusualDocView.setOnClickListener(null);
        kvUnusualDocView = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
