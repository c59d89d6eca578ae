/*
 * Lists the reports belonging to one user for review. initData reads the user id from the "entity"
 * extra and sets up a list and its MarkWaitAdapter. requestData fetches the user's detail through
 * ApiExpertService, and renderMarkUserDetail writes the name, the report count and the report list
 * into the views.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.entity.MarkUserDetailEntity;
import com.ralvenex.medical.mvp.ui.adapter.MarkWaitAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import me.common.utils.DeviceUtils;

/**
 * 批阅用户报告列表
 */
public class MarkUserDetailActivity extends BaseSupportActivity {
    TextView tvUserName;
    KeyValueView kvReportCount;
    RecyclerView rcvMarkReport;

    private String userId;
    private MarkWaitAdapter waitMarkAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("entity");
        rcvMarkReport.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a white 12 dp gap, converted to pixels for this device.
        rcvMarkReport.addItemDecoration(new LineItemDecoration(Color.WHITE, DeviceUtils.dipToPX(this, 12.0F)));
        // Nested scrolling is turned off for the report list.
        rcvMarkReport.setNestedScrollingEnabled(false);
        waitMarkAdapter = new MarkWaitAdapter();
        waitMarkAdapter.bindToRecyclerView(rcvMarkReport);
    }

    @Override
    protected void requestData() {
        // The second request argument is passed as the constant 2. Failures go to the activity's
        // error handler and leave the views unchanged.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiExpertService.class)
                .getMarkUserDetail(userId, 2)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<MarkUserDetailEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(MarkUserDetailEntity entity) {
                        renderMarkUserDetail(entity);
                    }
                });
    }

    /**
     * The entity is not stored, so only the views hold the result. The count comes from the
     * server's count field and is not derived from the list size.
     */
    private void renderMarkUserDetail(MarkUserDetailEntity entity) {
        tvUserName.setText(entity.userName);
        kvReportCount.setValueText(String.valueOf(entity.count));
        // setNewData replaces the adapter's rows with the fetched report list.
        waitMarkAdapter.setNewData(entity.reportList);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mark_user_detail;
    }
}
