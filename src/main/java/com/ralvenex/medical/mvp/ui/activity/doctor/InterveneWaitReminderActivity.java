/*
 * Fetches a list of intervention entries and lets the user send a reminder for each row. The base
 * list activity calls requestData, which loads the whole list in one request and passes it to
 * setOrAddNewData. For each entry, convert fills the avatar, status, time, project, age, gender
 * mark and name, and wires the reminder button. The button's tag holds the entity the row shows
 * right now, so the reminder callback, which may run after the view has been reused, can tell
 * whether it still belongs to the same row.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.InterveneEntity;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.List;

import me.common.widget.CircleImageView;

public class InterveneWaitReminderActivity extends BaseLCEActivity<InterveneEntity, IPresenter> {

    /**
     * Set by InterveneWaitReminderActivity_ViewBinding from R.id.rcv_intervene_reminder before
     * createRecyclerView reads it, and set back to null on unbind.
     */
    RecyclerView rcvInterveneReminder;

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void requestData(int page, int pageSize) {
        // page and pageSize are ignored, so each call fetches the full list again. Errors go to
        // the base class's handler through ResponseBoxSubscriber, and only onSuccess is handled
        // here.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getInterveneWaitReminderData()
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<InterveneEntity>>(getErrorHandler()) {
                    @Override
                    public void onSuccess(List<InterveneEntity> interveneEntities) {
                        setOrAddNewData(interveneEntities);
                    }
                });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_intervene_reminder;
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
    protected void convert(ViewHelper helper, final InterveneEntity itemData) {

        // Glide loads headUrl into the avatar with options that RequestOptionsManager builds from
        // the default avatar resource.
        CircleImageView view = helper.getView(R.id.civ_avatar);
        GlideArms.with(this)
                .load(itemData.headUrl)
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                .into(view);
        // Both the transformed status text and the raw status value go to the same key-value view.
        helper.setKvKeyValue(R.id.tv_sick_name, itemData.getTransformStatus(), itemData.getStatus());
        helper.setKvValue(R.id.kv_intervene_time, itemData.inspectTime);
        helper.setKvValue(R.id.kv_inspection_project, itemData.project);
        helper.setText(R.id.tv_male_age, String.valueOf(itemData.age));
        // Any nonzero gender selects the view and 0 leaves it unselected, so the layout can draw
        // the two cases differently.
        helper.setSelected(R.id.tv_male_age, itemData.gender != 0);
        helper.setText(R.id.tv_name, itemData.name);

        // Shown again on every bind because the row view may be reused.
        helper.setVisible(R.id.tv_action_reminder, true);

        View viewById = helper.getView(R.id.tv_action_reminder);

        // The enabled state comes from the entity on each bind, so a reused view shows the current
        // row's reminder state and not the previous row's.
        viewById.setEnabled(itemData.isRemindEnable());
        // The tag key is the button's own id. The value records which entity this view shows now,
        // and the callback compares against it.
        viewById.setTag(R.id.tv_action_reminder, itemData);
        // The lambda captures this view and this itemData. By the time reminderIntervene answers,
        // the view may already be bound to a different row.
        viewById.setOnClickListener(v -> DataManager.get()
                .reminderIntervene(itemData.id, result -> {

                    // On success the entity changes, and the button too while it still shows
                    // this row, so a later bind of this row sees isReminded as 1. A false result
                    // leaves the button enabled for another try.
                    if (result) {
                        itemData.isReminded = 1;
                        if (viewById.getTag(R.id.tv_action_reminder) == itemData) {
                            viewById.setEnabled(false);
                        }
                    }
                }));
    }
}
