/*
 * Shows a list of users with a count of items either waiting to be marked or already marked, and
 * the mode is picked by an int intent extra. The list base class calls requestData, which reads
 * the mode once and asks the presenter for data. The presenter answers through setMarkUserData,
 * which passes the list to the base class, and convert then fills each row. The same mode field
 * sets each row's labels and is handed to the detail screen when a row's button is tapped.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerMarkUserListComponent;
import com.ralvenex.medical.di.module.MarkUserListModule;
import com.ralvenex.medical.mvp.contract.MarkUserListContract;
import com.ralvenex.medical.mvp.model.entity.MarkUserEntity;
import com.ralvenex.medical.mvp.presenter.MarkUserListPresenter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.List;

public class MarkUserListActivity extends BaseLCEActivity<MarkUserEntity, MarkUserListPresenter> implements
    MarkUserListContract.View {
    /**
     * Values for status. Only WAIT_MARK gives the "待标记"/"去标记" labels, and every other value,
     * including ALREADY_MARK, gets the "已标记"/"查看详情" labels.
     */
    public static final int WAIT_MARK = 1;
    public static final int ALREADY_MARK = 2;
    RecyclerView rcvUser;

    /**
     * Zero means the mode has not been read yet. requestData fills it on first use, so refreshes
     * keep the same mode.
     */
    private int status;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMarkUserListComponent.builder()
            .appComponent(appComponent)
            .markUserListModule(new MarkUserListModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mark_user_list;
    }

    /**
     * The whole list comes in one answer (no page is sent), so load-more is off.
     */
    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void requestData(int page, int pageSize) {
        // page and pageSize are ignored. If the extra is missing, WAIT_MARK is used. An extra of
        // exactly 0 leaves status at 0, so it is read again on each request and rows get the
        // marked labels.
        if (status == 0) {
            status = getIntent().getIntExtra("entity", WAIT_MARK);
        }
        mPresenter.getWaitMarkUserData(status);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvUser;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_mark_user;
    }

    @Override
    protected void convert(ViewHelper helper, MarkUserEntity data) {
        helper.setText(R.id.tv_user_name, data.userName);
        helper.setKvValue(R.id.kv_report_count, String.valueOf(data.count));
        helper.setKvKey(R.id.kv_report_count, status == WAIT_MARK ? "待标记" : "已标记");
        helper.setText(R.id.tv_mark, status == WAIT_MARK ? "去标记" : "查看详情");
        // The listener reads status when tapped, not when bound. This makes no difference, because
        // status stays fixed after the first request.
        helper.getView(R.id.tv_mark).setOnClickListener(v -> {
            RouterUtils.startMarkUserDetailActivity(status, data.userId);
        });
    }

    @Override
    public void setMarkUserData(List<MarkUserEntity> list) {
        // The presenter returns the whole list in one answer, which goes straight to the base
        // list.
        setOrAddNewData(list);
    }
}
