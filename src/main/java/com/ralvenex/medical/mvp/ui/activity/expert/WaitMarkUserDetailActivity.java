/*
 * Shows one user's marking detail: a name, a report count, a list of reports waiting to be marked
 * and a list of past mark records. initData reads the user id from the intent and attaches an
 * adapter to each list. onResume fetches the detail from ApiExpertService and renderMarkUserDetail
 * fills the views. Tapping a record loads its full detail through DataManager and opens a bottom
 * dialog. In that dialog a radio grid lets the expert change the record's health state, which
 * updateMarkRecord sends to the server before the adapter is told about that row.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.MarkRecordEntity;
import com.ralvenex.medical.mvp.model.entity.MarkUserDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.MarkRecordAdapter;
import com.ralvenex.medical.mvp.ui.adapter.MarkWaitAdapter;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.RadioGridView;
import com.ralvenex.medical.widget.TagFlexWithEnableLayout;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import me.common.utils.DeviceUtils;
import me.common.widget.RxToast;

public class WaitMarkUserDetailActivity extends BaseSupportActivity {

    TextView tvUserName;
    KeyValueView kvReportCount;
    AppCompatTextView tvWaitMark;
    RecyclerView rcvMarkReport;
    RecyclerView rcvMarkRecord;

    private MarkRecordAdapter recordAdapter;
    private MarkWaitAdapter waitMarkAdapter;
    /**
     * Built on the first record click and reused afterward, so each opening has to rebind the
     * dialog's views and listeners.
     */
    private BaseDialog markRecordDialog;
    /**
     * Comes from the "entity" string extra; getStringExtra gives null when it is absent, and that
     * value goes to every detail request.
     */
    private String userId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_wait_mark_user_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("entity");
        rcvMarkReport.setLayoutManager(new LinearLayoutManager(this));
        rcvMarkRecord.setLayoutManager(new LinearLayoutManager(this));
        rcvMarkReport.addItemDecoration(new LineItemDecoration(Color.WHITE, DeviceUtils.dipToPX(this, 12f)));
        rcvMarkRecord.addItemDecoration(new LineItemDecoration(Color.WHITE, DeviceUtils.dipToPX(this, 12f)));
        rcvMarkReport.setNestedScrollingEnabled(false);
        rcvMarkRecord.setNestedScrollingEnabled(false);
        waitMarkAdapter = new MarkWaitAdapter();
        recordAdapter = new MarkRecordAdapter();
        waitMarkAdapter.bindToRecyclerView(rcvMarkReport);
        recordAdapter.bindToRecyclerView(rcvMarkRecord);
        // Only the record id is taken from the row; the full record is fetched by id, and the
        // clicked position is carried along so that row can be updated after a change.
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            MarkRecordEntity ite = recordAdapter.getItem(position);
            DataManager.get().getMarkRecordDetail(ite.id, entity -> {
                showMarkRecordDialog(position, entity);
            });
        });
    }

    private void showMarkRecordDialog(int position, MarkRecordEntity entity) {
        if (markRecordDialog == null) {
            markRecordDialog = new BaseDialog.Builder(this)
                    .setContentRes(R.layout.dialog_change_mark)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .create();
        }
        markRecordDialog.getView(R.id.iv_close)
                .setOnClickListener(view -> markRecordDialog.dismiss());
        TextView tvSickness = (TextView) markRecordDialog.getView(R.id.tv_sickness);
        TagFlexWithEnableLayout tagExamInfo = (TagFlexWithEnableLayout) markRecordDialog.getView(R.id.tag_exam_info);
        TextView tvAdvice = (TextView) markRecordDialog.getView(R.id.tv_advice);
        RadioGridView rgvMarkType = (RadioGridView) markRecordDialog.getView(R.id.rgv_mark_type);
        TextView tvDatetime = (TextView) markRecordDialog.getView(R.id.tv_datetime);
        tvDatetime.setText(entity.createTime);
        tvSickness.setText(entity.diseaseName);
        tagExamInfo.setFlowContent(entity.abnormalProjectList);
        tvAdvice.setText(entity.proposalContent);
        // The old listener captured an earlier position and entity, so it is removed before reset
        // and setCheckIndex; the new one is attached only after the current choice is set, so the
        // preselection cannot trigger an update.
        rgvMarkType.setOnCheckListener(null);
        rgvMarkType.reset();
        rgvMarkType.setCheckIndex(entity.getHealthyIndex());
        // The grid index is zero-based and the state sent is one higher: choosing index 0 sends 1,
        // and index 2 sends 3.
        rgvMarkType.setOnCheckListener((index, texts) -> {
            updateMarkRecord(position, index + 1, entity);
        });
        markRecordDialog.show();
    }

    /**
     * The toast, the adapter update with position and healthState, and the dialog dismissal happen
     * only on success; on failure the dialog stays open.
     */
    private void updateMarkRecord(int position, int healthState, MarkRecordEntity entity) {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .updateMarkRecord(healthState, entity.id)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object o) {
                        RxToast.success("修改成功");
                        recordAdapter.notifyItem(position, healthState);
                        markRecordDialog.dismiss();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the count and both lists are reloaded whenever the screen comes
        // back to the front.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .getMarkUserDetail(userId, 1)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<MarkUserDetailEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(MarkUserDetailEntity mark) {
                        renderMarkUserDetail(mark);
                    }
                });
    }

    /**
     * Both adapters get the server's lists as their new data; the count is shown as decimal text,
     * so 5 becomes "5".
     */
    private void renderMarkUserDetail(MarkUserDetailEntity entity) {
        tvUserName.setText(entity.userName);
        kvReportCount.setValueText(String.valueOf(entity.count));
        waitMarkAdapter.setNewData(entity.reportList);
        recordAdapter.setNewData(entity.recordList);
    }

    // Clicking the wait-mark label currently does nothing.
    public void onViewClicked() {
    }
}
