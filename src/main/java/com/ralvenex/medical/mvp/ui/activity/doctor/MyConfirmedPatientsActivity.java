/*
 * Lists patient records and lets the user accept each one from its row. Dagger injects the
 * presenter in setupActivityComponent. requestData asks the presenter with an empty map, and the
 * answer comes back through setMyPatientsAddData into the base list. Each row shows the name,
 * department, service cutoff and an age badge chosen by gender. The accept button calls
 * updatePatientsDetails with retries and removes the row on success, using an error handler that
 * initData builds separately.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.di.component.DaggerMyConfirmedPatientsComponent;
import com.ralvenex.medical.di.module.MyConfirmedPatientsModule;
import com.ralvenex.medical.mvp.contract.MyConfirmedPatientsContract;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;
import com.ralvenex.medical.mvp.presenter.MyConfirmedPatientsPresenter;
import com.ralvenex.medical.mvp.ui.activity.DoctorPatientsActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 代确认
 */
public class MyConfirmedPatientsActivity extends BaseLCEActivity<MyPatientsEntity, MyConfirmedPatientsPresenter>
        implements MyConfirmedPatientsContract.View {

    /**
     * Built in initData once super.initData returns, and used only by the accept request in
     * updatePatients.
     */
    private RxErrorHandler mErrorHandler;

    RecyclerView rcvConfirmed;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The injector stores the presenter into mPresenter through BaseActivity_MembersInjector.
        // This has to happen before requestData uses mPresenter.
        DaggerMyConfirmedPatientsComponent
                .builder()
                .appComponent(appComponent)
                .myConfirmedPatientsModule(new MyConfirmedPatientsModule(this))
                .build()
                .inject(this);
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
        // The map is empty, so no filter and no page go to the presenter.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getMyConfirmedPatients(map);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mErrorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvConfirmed;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_confirmed_patients;
    }

    /**
     * Left empty, so tapping a row does nothing. Acceptance happens only through the atv_accept
     * button.
     */
    @Override
    protected void onItemClick(BaseGuideAdapter<MyPatientsEntity, ViewHelper> adapter, int position, MyPatientsEntity itemData) {
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_transfer;
    }

    @Override
    protected void convert(ViewHelper helper, final MyPatientsEntity itemData) {
        helper.setText(R.id.tv_nick, itemData.fullName);
        // Visibility depends on whether the raw entityName and effectTo are empty. The cutoff
        // text, however, is built from getEffectTo().
        helper.setVisible(R.id.tv_department, !TextUtils.isEmpty(itemData.entityName));
        helper.setVisible(R.id.tv_cutoff, !TextUtils.isEmpty(itemData.effectTo));
        helper.setText(R.id.tv_department, itemData.entityName);
        helper.setText(R.id.tv_cutoff, "服务截止日期：" + itemData.getEffectTo());
        // Both badges and the accept listener are reset first because rows are reused. Without
        // this, a row with no gender would keep the previous row's badge and accept action.
        helper.setVisible(R.id.tv_confirm_male, false);
        helper.setVisible(R.id.tv_confirm_female, false);
        helper.getView(R.id.atv_accept).setOnClickListener(null);
        // If getMale() is null or empty, the row keeps no badge and no accept click.
        if (TextUtils.isEmpty(itemData.getMale())) {
            return;
        }

        // Only an exact match with the literal shows the male badge. Any other non-empty value
        // shows the female badge.
        if ("男".equals(itemData.getMale())) {
            helper.setVisible(R.id.tv_confirm_male, true);
            helper.setText(R.id.tv_confirm_male, String.valueOf(itemData.userAge));
        } else {
            helper.setVisible(R.id.tv_confirm_female, true);
            helper.setText(R.id.tv_confirm_female, String.valueOf(itemData.userAge));
        }
        // Accept is wired only for rows that passed the gender check above.
        helper.getView(R.id.atv_accept).setOnClickListener(v -> updatePatients(itemData));
    }

    /**
     * Sends recordId on the IO thread and retries up to 3 times, 2 seconds apart, through
     * RetryWithDelay. The result is delivered on the main thread. Binding until DESTROY disposes
     * the request, so onSuccess cannot run after the activity is destroyed.
     */
    private void updatePatients(MyPatientsEntity itemData) {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .updatePatientsDetails(itemData.recordId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object response) {
                        RxToast.success("接收成功");
                        // The row is looked up when the answer comes, as earlier removals move it.
                        int position = getAdapter().getData().indexOf(itemData);
                        // If the entity is no longer in the list, indexOf returns -1 and nothing
                        // is removed.
                        if (position >= 0) getAdapter().remove(position);
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right button opens DoctorPatientsActivity.
        ArmsUtils.startActivity(DoctorPatientsActivity.class);
    }


    @Override
    public void setMyPatientsAddData(List<MyPatientsEntity> data) {
        // The presenter's callback feeds the result into the base list.
        setOrAddNewData(data);
    }

}
