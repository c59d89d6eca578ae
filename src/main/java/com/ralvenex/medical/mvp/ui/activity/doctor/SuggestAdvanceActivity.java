/*
 * Lets the user review a list of AdvanceSelfEntity items passed in through the intent, set a
 * suggested check time for each, and submit them against a report. initData reads the report id, a
 * status flag and the list, then sets up the title button and the confirm button before the base
 * list setup runs. requestData simply shows that in-memory list. Each row opens a bottom dialog of
 * SUGGEST_RANGE choices that writes suggestTime into the row's entity. The confirm click refuses
 * to submit until every remaining row has a non-zero suggestTime. When isOver is true, the title
 * add icon, the confirm button and the time dialog are all disabled.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.request.SuggestionRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.AdvanceSelfEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.common.utils.DataUtils;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 添加进阶项目界面
 */
public class SuggestAdvanceActivity extends BaseLCEActivity<AdvanceSelfEntity, IPresenter> {

    /**
     * The entry at index i is stored as suggestTime i + 1. Choosing the fourth entry gives
     * suggestTime 4, which leaves 0 to mean that no time has been chosen yet.
     */
    public static final String[] SUGGEST_RANGE = {"立即", "一周", "半个月", "一个月", "两个月", "三个月"};
    @BindView(R.id.rcv_suggest_advance)
    RecyclerView rcvSuggestAdvance;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Read from the "status" extra, defaulting to false. When true, the screen no longer allows
     * choosing times or submitting.
     */
    private boolean isOver;
    /**
     * Created on first use and reused for every row. Its list adapter and click handlers are
     * rebuilt each time it opens, so they act on the row just tapped.
     */
    private BaseDialog rangDialog;
    private RxErrorHandler mErrorHandler;
    /**
     * Supplied from the "entity" extra and shown as-is; nothing is fetched from the server for
     * this list.
     */
    private List<AdvanceSelfEntity> mSuggestResult;
    private String reportId;

    @Override
    protected String getEmptyDescText() {
        return "您还未添加进阶项目";
    }

    @Override
    protected int getEmptyTopDrawable() {
        return R.mipmap.ic_empty_advance;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_advance_suggest;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_suggest_advance;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        reportId = getIntent().getStringExtra("reportId");
        isOver = getIntent().getBooleanExtra("status", false);
        // This is an unchecked cast of the serialized extra to a list.
        mSuggestResult = (List<AdvanceSelfEntity>) getIntent().getSerializableExtra("entity");
        getTitleView().setRightDrawableRes(isOver ? 0 : R.mipmap.ic_add_schedule);
        tvConfirm.setVisibility(isOver ? View.GONE : View.VISIBLE);
        // The count is the number of rows passed in. For example, three entries give "确定（3）".
        tvConfirm.setText(DataUtils.isEmpty(mSuggestResult) ? "确定" : "确定（" + mSuggestResult.size() + "）");
        // Runs after isOver and mSuggestResult are set, because convert and requestData read both.
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestData(int page, int pageSize) {
        // page and pageSize are ignored. Load more is disabled, so the whole list is shown at
        // once.
        getAdapter().getEmptyView().setVisibility(View.VISIBLE);
        getAdapter().setNewData(mSuggestResult
        );
    }


    @Override
    protected RecyclerView createRecyclerView() {
        rcvSuggestAdvance.addItemDecoration(new LineItemDecoration());
        // Returns the bound view instead of creating one, so the layout must contain
        // rcv_suggest_advance.
        return rcvSuggestAdvance;
    }

    @Override
    protected void convert(final ViewHelper helper, final AdvanceSelfEntity entity) {
        // The position is read at click time, not bind time, so the correct row is removed even
        // after earlier rows have shifted.
        helper.getView(R.id.iv_delete).setOnClickListener(view -> getAdapter().remove(helper.getAdapterPosition()));
        helper.setText(R.id.tv_suggest_project, entity.getDisplayName());
        helper.setText(R.id.tv_time_range, entity.getRange());

        ((TextView) helper.getView(R.id.tv_time_range)).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, isOver ? 0 : R.mipmap.ic_arrow_right, 0);
        // Tapping the time text opens the range dialog for this row. When isOver is true, the
        // dialog returns at once and the arrow icon above is hidden.
        helper.getView(R.id.tv_time_range).setOnClickListener(view -> showRangeDialog(helper, entity));
    }

    private void showRangeDialog(final ViewHelper vHelper, final AdvanceSelfEntity entity) {
        if (isOver) {
            return;
        }
        if (rangDialog == null) {
            rangDialog = new BaseDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setInnerMargin(12, 12, 12, 12)
                    .setContentRes(R.layout.dialog_select_nurse)
                    .create();
        }
        RecyclerView view = (RecyclerView) rangDialog.contentView.findViewById(R.id.rv_nurse_select);
        // The dialog is shared across rows, so its listeners are set again each time it opens.
        rangDialog.getView(R.id.btn_cancel_select).setOnClickListener(view2 -> rangDialog.dismiss());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager);
        // A new adapter is built each time the dialog opens and captures this row's entity and
        // holder, so the choice is written to the row that opened the dialog.
        new BaseGuideAdapter<String, ViewHelper>(R.layout.item_select, Arrays.asList(SUGGEST_RANGE)) {
            @Override
            protected void convert(final ViewHelper helper, String s) {
                helper.setText(R.id.btn_select, s);
                helper.itemView.setOnClickListener(view -> {
                    // Stores the position plus one. Picking "半个月" at position 2 stores 3.
                    entity.suggestTime = helper.getAdapterPosition() + 1;
                    // Only the row that opened the dialog is redrawn, so its convert runs again
                    // and shows the new range.
                    SuggestAdvanceActivity.this.getAdapter().notifyItemChanged(vHelper.getAdapterPosition());
                    rangDialog.dismiss();
                });
            }
        }.bindToRecyclerView(view);
        TextView view1 = (TextView) rangDialog.contentView.findViewById(R.id.tv_title_select);
        view1.setVisibility(View.VISIBLE);
        view1.setText("选择检查时间");
        rangDialog.show();
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // Any row still at suggestTime 0 blocks submission with an error toast. If no rows remain,
        // this loop passes and an empty project list is sent.
        for (AdvanceSelfEntity dataEntity : getAdapter().getData()) {
            if (dataEntity.suggestTime == 0) {
                RxToast.error("请选择检查时间");
                return;
            }
        }
        SuggestionRequest request = new SuggestionRequest();
        request.reportId = reportId;
        request.advancedProjects = new ArrayList<>();
        // Each row becomes one ProjectReq, with examDetailId as projectId and the chosen
        // suggestTime.
        for (AdvanceSelfEntity self : getAdapter().getData()) {
            SuggestionRequest.ProjectReq req = new SuggestionRequest.ProjectReq();
            req.projectId = self.examDetailId;
            req.suggestTime = self.suggestTime;
            request.advancedProjects.add(req);
        }
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(ApiUserService.class)
                .addSuggestion(request)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object o) {
                        RxToast.success("添加成功");
                        // RESULT_OK tells the calling screen that the suggestions were saved
                        // before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        if (isOver) {
            return;
        }
    }
}
