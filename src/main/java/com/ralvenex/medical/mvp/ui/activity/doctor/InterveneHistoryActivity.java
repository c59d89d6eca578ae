/*
 * Lists the intervention history for one user. The user id comes from the launching intent,
 * requestData fetches all entries through ApiStepService in one request, and convert fills each
 * row of item_intervene_reminder. Paging is off, so the position and request code passed to
 * requestData go unused. BaseLCEActivity supplies the list plumbing, which this class feeds
 * through createRecyclerView, getItemLayoutId and setOrAddNewData.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.InterveneEntity;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.List;

import me.common.widget.CircleImageView;

public class InterveneHistoryActivity extends BaseLCEActivity<InterveneEntity, IPresenter> {
    RecyclerView rcvInterveneReminder;
    private String userId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_intervene_reminder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userId is assigned before super.initData, so it is already set if the base setup starts
        // a request.
        userId = getIntent().getStringExtra("entity");
        super.initData(savedInstanceState);
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // With load-more off, each request fetches the whole list rather than a page.
        return false;
    }

    @Override
    protected void requestData(int mCurrentPosition, int requestCode) {
        // The first argument is fixed at 2 for every request. userId is null if the intent lacked
        // the extra.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getInterveneData(2, userId)
                .compose(RxUtils.<List<InterveneEntity>>applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<InterveneEntity>>(getErrorHandler()) {
                    @Override
                    public void onSuccess(List<InterveneEntity> data) {
                        setOrAddNewData(data);
                    }
                });
    }

    @Override
    protected RecyclerView createRecyclerView() {
        rcvInterveneReminder.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvInterveneReminder;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_intervene_reminder;
    }

    @Override
    protected void convert(ViewHelper holder, InterveneEntity entity) {
        // The action view from the row layout is hidden in every history row.
        holder.setVisible(R.id.tv_action_reminder, false);
        CircleImageView civAvatar = (CircleImageView) holder.getView(R.id.civ_avatar);
        GlideArms.with(this)
                .load(entity.headUrl)
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                .into(civAvatar);
        // The name row takes its key text and color from the entity's transformed status.
        holder.setKvKeyValue(R.id.tv_sick_name, entity.getTransformStatus(), entity.getStatus());
        holder.setKvValue(R.id.kv_intervene_time, entity.inspectTime);
        holder.setKvValue(R.id.kv_inspection_project, entity.project);
        holder.setText(R.id.tv_male_age, String.valueOf(entity.age));
        // Gender is shown through selected state: any non-zero value selects the age view, and 0
        // leaves it unselected.
        holder.setSelected(R.id.tv_male_age, entity.gender != 0);
        holder.setText(R.id.tv_name, entity.name);
    }
}
