/*
 * Renders each project of a health plan. From checkStatus it decides which of the suggested-time,
 * appointment-time and organisation rows show, and sets the status label's text, colour and
 * background. Statuses 2, 4 and 5 can reveal a view-report button through setReportStatus. Both
 * action buttons are hidden at the start of every bind, and the left one is never shown here.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.model.entity.HealthPlanDetailEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.Arrays;

public class HealthPlanAdapter extends BaseGuideAdapter<HealthPlanDetailEntity.ProjectInner, ViewHelper> {


    public HealthPlanAdapter() {
        super(R.layout.item_health_plan_project);
    }

    @Override
    protected void convert(ViewHelper helper, HealthPlanDetailEntity.ProjectInner item) {

        helper.setKvValue(R.id.kv_advance_project, item.checkProject);

        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvLeftBtn = helper.getView(R.id.tv_action_left);
        TextView tvRightBtn = helper.getView(R.id.tv_action_right);

        KeyValueView kvSuggestTime = helper.getView(R.id.kv_suggest_check_time);
        // All time and organisation values are filled first; the switch below only hides rows, and
        // for one status it also overwrites the appointment time.
        kvSuggestTime.setValueText(item.getInspectTime());

        KeyValueView kvCheckTime = helper.getView(R.id.kv_appoint_check_time);
        kvCheckTime.setValueText(item.appointmentTime);

        KeyValueView kvAppointOrg = helper.getView(R.id.kv_appoint_org);
        kvAppointOrg.setValueText(item.appointmentOrg);

        KeyValueView kvDoctor = helper.getView(R.id.kv_doctor);
        // The doctor row is hidden whenever there is no doctor name.
        kvDoctor.setVisibility(TextUtils.isEmpty(item.doctor) ? View.GONE : View.VISIBLE);
        kvDoctor.setValueText(item.doctor);

        // Rows are recycled, so without this reset a row last bound to a project with a report
        // would keep its button.
        tvLeftBtn.setVisibility(View.GONE);
        tvRightBtn.setVisibility(View.GONE);

        // A status outside 1 to 5 leaves the status label and row visibility as they were on the
        // recycled view.
        switch (item.checkStatus) {
            case 1://未预约
                kvSuggestTime.setVisibility(View.VISIBLE);
                kvCheckTime.setVisibility(View.GONE);
                kvAppointOrg.setVisibility(View.GONE);
                tvStatus.setText("未预约");
                tvStatus.setTextColor(0xFFFFC75A);
                tvStatus.setBackgroundResource(R.drawable.shape_appoint_wait);
                break;
            case 2://已预约
                kvSuggestTime.setVisibility(View.GONE);
                kvCheckTime.setVisibility(View.VISIBLE);
                kvAppointOrg.setVisibility(View.VISIBLE);
                setReportStatus(item, tvRightBtn);
                tvStatus.setText("已预约");
                tvStatus.setTextColor(0xFF417DE6);
                tvStatus.setBackgroundResource(R.drawable.shape_appoint);
                break;
            case 4://已完成
                setReportStatus(item, tvRightBtn);
                kvSuggestTime.setVisibility(View.GONE);
                kvCheckTime.setVisibility(View.VISIBLE);
                // For a finished project, the appointment-time row shows the actual check time
                // instead.
                kvCheckTime.setValueText(item.checkTime);
                kvAppointOrg.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成");
                tvStatus.setTextColor(0xFF21BBAA);
                tvStatus.setBackgroundResource(R.drawable.shape_appoint_finish);
                break;
            case 3://已放弃
                kvSuggestTime.setVisibility(View.VISIBLE);
                kvCheckTime.setVisibility(View.GONE);
                kvAppointOrg.setVisibility(View.GONE);
                tvStatus.setText("已放弃");
                tvStatus.setTextColor(0xFF8B909A);
                tvStatus.setBackgroundResource(R.drawable.shape_appoint_give_up);
                break;
            case 5://自诊
                setReportStatus(item, tvRightBtn);
                kvSuggestTime.setVisibility(View.VISIBLE);
                kvCheckTime.setVisibility(View.GONE);
                kvAppointOrg.setVisibility(View.GONE);
                tvStatus.setText("自诊");
                tvStatus.setTextColor(0xFFFF004A);
                tvStatus.setBackgroundResource(R.drawable.shape_appoint_self);
                break;
        }
    }

    /**
     * reportId takes precedence over fileUrl; if both are empty, the button stays hidden from the
     * reset in convert. fileUrl is split on commas, so "a.jpg,b.jpg" gives a two-image preview
     * opened at index 0.
     */
    private void setReportStatus(HealthPlanDetailEntity.ProjectInner item, TextView textView) {
        if (!TextUtils.isEmpty(item.reportId)) {
            textView.setText("查看报告");
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(view -> RouterUtils.startDocDetailActivity(item.reportId));
        } else if (!TextUtils.isEmpty(item.fileUrl)) {
            textView.setText("查看报告");
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(view ->
                    DialogManager.startPreviewDialog(0,
                            Arrays.asList(item.fileUrl.split(","))));
        }
    }
}
