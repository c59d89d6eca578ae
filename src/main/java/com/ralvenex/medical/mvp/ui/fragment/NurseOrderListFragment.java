/*
 * Lists nurse orders for one status code, with paging, and lets the user accept waiting orders.
 * initData reads the status and registers on EventBus, and onDestroyView unregisters. requestData
 * sends the status, the page and the host activity's date type to the presenter, then creates the
 * RegeocodeTask that convert uses to fill distances. Rows are bound by convert. An accepted order
 * is removed from the list and an "event_order_refresh" event is posted, which
 * onServiceOrderRefresh turns into a reload in whichever fragments match.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.RegeocodeTask;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.di.component.DaggerNurseOrderListComponent;
import com.ralvenex.medical.di.module.NurseOrderListModule;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.contract.NurseOrderListContract;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.ListWrapper;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.presenter.NurseOrderListPresenter;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderListActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.HashMap;
import java.util.Map;

import me.common.widget.CircleImageView;
import me.common.widget.RxToast;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NurseOrderListFragment extends BaseLCEFragment<NurseOrderListEntity, NurseOrderListPresenter>
    implements NurseOrderListContract.View {
    /**
     * Bundle key shared by newInstance and initData.
     */
    public static final String NURSE_ORDER_STATUS = "NURSE_ORDER_STATUS";

    /**
     * Status codes sent as the "status" parameter and matched in convert's switch and in
     * onItemClick.
     */
    public static final String TYPE_SERVER = "1";
    public static final String TYPE_COMMIT = "2";
    public static final String TYPE_CANCLE = "3";
    public static final String TYPE_ACCOMPLISH = "4";
    public static final String TYPE_WAIT = "7";


    RecyclerView rcvNurseOrderList;

    /**
     * Fixed for the fragment's life; convert and onItemClick call equals on it, so every row
     * shares one label.
     */
    private String status;
    /**
     * Created in requestData; convert uses it only for rows without a cached distance.
     */
    private RegeocodeTask task;
    private int when;

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initData, so events stop before the views are destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The payload "event_order_refresh" reloads every registered list; any other payload reloads
     * only the list whose status equals it, so "4" reloads just the TYPE_ACCOMPLISH list.
     */
    @Subscriber(tag = "event_order_refresh")
    public void onServiceOrderRefresh(String status) {
        if (status.equals("event_order_refresh")
            || status.equals(this.status)) {
            requestData();
        }
    }

    /**
     * The type is stored under NURSE_ORDER_STATUS; initData falls back to "" when it is missing.
     */
    public static NurseOrderListFragment newInstance(String type) {
        NurseOrderListFragment fragment = new NurseOrderListFragment();
        Bundle args = new Bundle();
        args.putString(NURSE_ORDER_STATUS, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // requestData forwards pageNum and pageSize, so later pages can be fetched.
        return true;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_nurse_order_list;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_nurse_order_list;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNurseOrderListComponent.builder()
            .appComponent(appComponent)
            .nurseOrderListModule(new NurseOrderListModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void requestData(int pageNum, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        // The host must be NurseOrderListActivity, or this cast throws ClassCastException.
        params.put("dateType", ((NurseOrderListActivity)_mActivity).getDataType());
        mPresenter.getNurseList(params);
        // A new task is made on every request; rows bound afterwards use the newest one.
        task = new RegeocodeTask(_mActivity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering here means the fragment receives refresh events only between initData and
        // onDestroyView.
        status = getArguments().getString(NURSE_ORDER_STATUS, "");
        EventBus.getDefault().register(this);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvNurseOrderList;
    }

    @Override
    protected void convert(final ViewHelper helper, final NurseOrderListEntity item) {
        CircleImageView civServer = helper.getView(R.id.civ_avatar);
        GlideArms.with(this).load(Api.getImgUrl(item.headImg))
            .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar)).into(civServer);
        final TextView tvDistance = helper.getView(R.id.tv_distance);
        // The row's item is stored on the view so the async distance callback can check that the
        // view still shows it.
        tvDistance.setTag(R.id.tv_distance, item);
        if (TextUtils.isEmpty(item.mDistance)) {
            // The lookup runs once per item; its result is cached with the "距离" prefix, and later
            // binds use the cache.
            task.getFromAddressObservable(item.address).compose(RxUtils.applySchedulers(false)).subscribe(s -> {
                // If the view was recycled for another item in the meantime, its text is left
                // alone, but the item still gets its cache.
                if (tvDistance.getTag(R.id.tv_distance) == item) {
                    tvDistance.setText("距离" + s);
                }
                item.mDistance = "距离" + s;
            });
        } else {
            tvDistance.setText(item.mDistance);
        }
        // The accept/reject bar appears only in the TYPE_WAIT list.
        helper.setVisible(R.id.container_receive, status.equals(TYPE_WAIT));
        // Any status outside the five codes leaves tv_status unchanged.
        switch (status) {
            case TYPE_WAIT:
                helper.setText(R.id.tv_status, "待接收");
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.text_blue));
                break;
            case TYPE_SERVER:
                helper.setText(R.id.tv_status, "待服务");
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.text_blue));
                break;
            case TYPE_COMMIT:
                helper.setText(R.id.tv_status, "待提交");
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.text_FF5C4F));
                break;
            case TYPE_CANCLE:
                helper.setText(R.id.tv_status, "已取消");
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.text_1E252E));
                break;
            case TYPE_ACCOMPLISH:
                helper.setText(R.id.tv_status, "已完成");
                helper.setTextColor(R.id.tv_status, getResources().getColor(R.color.text_FFAE3B));
                break;
        }
        helper.setText(R.id.tv_nick, item.name);
        // When isMale is false, the age goes in the female view; otherwise it goes in the male
        // view, and only one of the two is shown.
        if (!item.isMale()) {
            helper.setVisible(R.id.tv_nurse_female, true);
            helper.setVisible(R.id.tv_male_age, false);
            helper.setText(R.id.tv_nurse_female, String.valueOf(item.age));
        } else {
            helper.setVisible(R.id.tv_male_age, true);
            helper.setVisible(R.id.tv_nurse_female, false);
            helper.setText(R.id.tv_male_age, String.valueOf(item.age));
        }
        // tv_score shows the order amount.
        helper.setText(R.id.tv_score, String.valueOf(item.amount));
        helper.setText(R.id.tv_inspection_time, item.appointmentDate);
        helper.setText(R.id.tv_adr_ess, item.address);
        // On success the order's row is looked up and removed (a bound row may have been replaced
        // since). Then "1" is posted under event_order_refresh so the TYPE_SERVER list reloads.
        helper.getView(R.id.tv_receive).setOnClickListener(v -> {
            // The service is fetched from the app component's repository manager on each click;
            // errors go to the fragment's error handler, so only success is handled below.
            ArmsUtils.obtainAppComponentFromContext(_mActivity)
                .repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .receiveNurseOrder(item.serviceId)
                .compose(RxUtils.applySchedulers(NurseOrderListFragment.this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object response) {
                        RxToast.success("接收成功");
                        int position = getAdapter().getData().indexOf(item);
                        if (position >= 0) getAdapter().remove(position);
                        EventBus.getDefault().post("1", "event_order_refresh");
                    }
                });
        });

        helper.getView(R.id.tv_reject).setOnClickListener(v -> {
            // Reject sends no request; it only opens the call dialog.
            DialogManager.showCallPhoneDialog(_mActivity, "400-555-0100");
        });
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<NurseOrderListEntity, ViewHelper> adapter, int position, NurseOrderListEntity item) {
        // Waiting and cancelled orders open no details page; the other statuses do.
        if (!status.equals(TYPE_WAIT) && !status.equals(TYPE_CANCLE)) {
            RouterUtils.startNurseDetailsActivity(item);
        }
    }

    @Override
    public void setNurseOrAddData(ListWrapper<NurseOrderListEntity> response) {
        // Only the wrapper's list reaches the base class.
        setOrAddNewData(response.list);
    }

    /**
     * Calls made before isInit is true do nothing.
     */
    public void refreshData() {
        if (isInit) {
            requestData();
        }
    }
}
