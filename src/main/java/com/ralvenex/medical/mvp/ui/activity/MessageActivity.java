/*
 * Shows the user's messages as a paged list with a clear-all action. requestData writes the page
 * number and size into a shared map and asks the presenter for data. The presenter returns rows
 * through setOrAddData, and convert draws each row. Tapping an unread row marks it read in the
 * background and opens its detail. The right button confirms and then clears every message. Back
 * goes to the main screen for the user's role, or to login if no one is logged in.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.di.component.DaggerMessageComponent;
import com.ralvenex.medical.di.module.MessageModule;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.contract.MessageContract;
import com.ralvenex.medical.mvp.model.entity.MessageEntity;
import com.ralvenex.medical.mvp.presenter.MessagePresenter;
import com.ralvenex.medical.mvp.ui.activity.expert.ExpertMainActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Message list. The base class drives loading through requestData and draws each row through
 * convert.
 */
public class MessageActivity extends BaseLCEActivity<MessageEntity, MessagePresenter> implements MessageContract.View {

    /**
     * Filled in by MessageActivity_ViewBinding, so it is null until binding has run.
     */
    RecyclerView rcvMessage;

    /**
     * One map is reused for every request, and each call overwrites both paging keys.
     */
    private Map<String,String> params = new HashMap<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the contract view and injects mPresenter.
        // requestData depends on that field being set.
        DaggerMessageComponent.builder().appComponent(appComponent).messageModule(new MessageModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message;
    }

    @Override
    protected void requestData(int pageNum, int pageSize) {
        // Values are sent as strings. For example, page 2 with size 10 puts pageNum "2" and
        // pageSize "10".
        params.put("pageSize",String.valueOf(pageSize));
        params.put("pageNum",String.valueOf(pageNum));
        mPresenter.getMessageData(params);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Returns the bound field, so view binding must already have run when the base class asks
        // for the list. Twenty is passed as the end offset.
        rcvMessage.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvMessage;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_message;
    }

    @Override
    protected void convert(ViewHelper helper, MessageEntity entity) {
        helper.setText(R.id.tv_datetime,entity.creationTime);
        helper.setText(R.id.tv_content,entity.content);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        // Drawable id 0 means no drawable, so read rows show nothing. Unread rows get a red dot at
        // the left of the content.
        tvContent.setCompoundDrawablesWithIntrinsicBounds(entity.isRead() ? 0 : R.drawable.shape_red_point,0,0,0);
        // Read rows are drawn at 0.8 alpha and unread rows fully opaque.
        helper.itemView.setAlpha(entity.isRead() ? 0.8f : 1);
    }


    @Override
    protected void onItemClick(BaseGuideAdapter<MessageEntity, ViewHelper> adapter, int position, MessageEntity item) {
        // 如果没有读，需要标记已读
        if(!item.isRead()){
            // The server call is asynchronous. Only on success does the item get isRead = 2, and
            // only its row is redrawn so that convert shows the new state.
            DataManager.get().readMsg(item.sysId,success -> {
               if(success){
                   item.isRead = 2;
                   getAdapter().notifyItemChanged(position);
               }
            });
        }
        // The detail opens at once without waiting for the read call, so it opens even when
        // marking fails.
        item.jumpDetail();
    }

    @Override
    public void setOrAddData(List<MessageEntity> data) {
        // Hands the presenter's page to the base class, which either replaces or extends the list.
        setOrAddNewData(data);
    }

    @Override
    public void onRightClick(View v) {
        new TipsDialog.Builder(this).setCancelBtn("取消")
                .setConfirmBtn("确认",(dialog)->clearMsg()).setContent("确认清空消息吗？")
                .create().show();
    }

    // 清空消息
    private void clearMsg(){
        // The callback ignores the success flag. The list is emptied and reloaded whether or not
        // the clear succeeded.
        DataManager.get().clearMsg(success -> {
            // Passing null empties the adapter before the reload fills it again.
            getAdapter().setNewData(null);
            requestData();
        });
    }

    @Override
    public void onBackPressedSupport() {

        if(UserUtils.getInstance().isLogin()){
            Class mainActivityClazz;
            // Role 1 gets the doctor, 3 the expert and any other the nurse main screen.
            if(UserUtils.getInstance().isDoctor()){
                mainActivityClazz = DoctorMainActivity.class;
            }else if(UserUtils.getInstance().getDoctorOrNurse() == 3){
                mainActivityClazz = ExpertMainActivity.class;
            }else {
                mainActivityClazz = NurseMainActivity.class;
            }
            // Starts the main screen only if none of that class is alive, so going back does not
            // stack a second copy.
            if(!AppManager.getAppManager().activityClassIsLive(mainActivityClazz)) {
                ArmsUtils.startActivity(mainActivityClazz);
            }
            super.onBackPressedSupport();
        }else {
            // When logged out, the default back handling is skipped and the login screen is opened
            // instead.
            RouterUtils.startLoginActivity();
        }
    }
}
