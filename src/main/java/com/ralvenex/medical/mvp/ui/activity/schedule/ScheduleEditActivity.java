/*
 * Editing screen with a two-row list labelled "上午" and "下午" by position, where tapping a row
 * toggles its selected state. The delete button fills a request object and sends a delete call
 * through ApiUserService. On success it shows a toast and closes the screen, while failures go to
 * the error handler and the screen stays open. The title's right button simply goes back.
 */
package com.ralvenex.medical.mvp.ui.activity.schedule;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.request.DeleteSchedulingRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ScheduleTimeEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 排班编辑界面
 */
public class ScheduleEditActivity extends BaseSupportActivity {

    @BindView(R.id.rcv_schedule_range)
    RecyclerView rcvScheduleRange;
    @BindView(R.id.tv_del_schedule)
    TextView tvDelSchedule;
    /**
     * One request object for the screen's lifetime; onViewClicked overwrites its fields on each
     * tap.
     */
    private DeleteSchedulingRequest deleteSchedulingRequest = new DeleteSchedulingRequest();

    @Override
    public void initData(Bundle savedInstanceState) {
        rcvScheduleRange.setLayoutManager(new LinearLayoutManager(this));
        rcvScheduleRange.addItemDecoration(new LineItemDecoration(Color.WHITE, 20));
        //初始化排班list
        BaseGuideAdapter<ScheduleTimeEntity, ViewHelper> scheduleAdapter = new BaseGuideAdapter<ScheduleTimeEntity, ViewHelper>(R.layout.item_schedule_edit) {
            @Override
            protected void convert(ViewHelper helper, ScheduleTimeEntity item) {
                // Position 0 gets "上午" and any other position gets "下午"; with the two items added
                // below, the rows are 0 and 1.
                int position = helper.getAdapterPosition();
                ((TextView) helper.itemView).setText(position == 0 ? "上午" : "下午");
                // The selected flag lives only on the row view; nothing here copies it into
                // ScheduleTimeEntity.
                helper.itemView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
            }
        };
        scheduleAdapter.bindToRecyclerView(rcvScheduleRange);
        // Both entities are empty because convert reads only the position, so the item count alone
        // decides how many rows show.
        ArrayList<ScheduleTimeEntity> data = new ArrayList<>();
        data.add(new ScheduleTimeEntity());
        data.add(new ScheduleTimeEntity());
        scheduleAdapter.setNewData(data);
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_schedule_edit;
    }

    @OnClick(R.id.tv_del_schedule)
    public void onViewClicked() {
        // Sets the request fields first, then sends the delete call.
        deleteSchedulingRequest.doctorNurseNo = "NUR0000000002";
        deleteSchedulingRequest.isActive = "0";
        deleteSchedulingRequest.sysId = "1";
        DeleteNurseNo();
    }

    @Override
    public void onRightClick(View v) {
        // The right title action acts like the back key.
        onBackPressed();
    }

    /**
     * 删除护士排班
     */
    private void DeleteNurseNo() {
        // A new error handler is built for each delete call, routing failures to
        // ResponseErrorListenerImpl.
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener(new ResponseErrorListenerImpl()).build();
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .delScheduling("")
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(errorHandler) {
                    @Override
                    public void onSuccess(Object entity) {
                        // Toast first, then finish closes the screen, so the previous screen
                        // resumes and can reload its data.
                        RxToast.success("删除护士排班成功");
                        finish();
                    }
                });
    }
}
