/*
 * Shows a paged list of medical test reports for one read status. newInstance puts the status into
 * the arguments, and initData reads it back and registers on the EventBus; onDestroy unregisters.
 * The base list fragment calls requestData with a page and a limit, which passes a parameter map
 * to ReportPresenter. Results return through setReportAddData into setOrAddNewData. convert then
 * fills each row, taking the read label from the fragment's status or, for other statuses, from
 * each report's own status. A refresh event on the bus reloads the list.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.di.component.DaggerReportReadComponent;
import com.ralvenex.medical.di.module.ReportReadModule;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.contract.ReportContract;
import com.ralvenex.medical.mvp.model.entity.ReportEntity;
import com.ralvenex.medical.mvp.presenter.ReportPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.common.widget.CircleImageView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 检验报告
 */
public class ReportReadFragment extends BaseLCEFragment<ReportEntity, ReportPresenter> implements ReportContract.View{

    /**
     * Argument key shared by newInstance, which writes the status, and initData, which reads it
     * back.
     */
    public static final String REPORT_READ_STATUS = "REPORT_READ_STATUS";

    //状态(0服务器通知时间 1:用户已提交报告 2:所有情况 )

    public static final String TYPE_SERVER_REPORT = "0";

    public static final String TYPE_COMMIT_REPORT = "1";

    public static final String TYPE_ALL_REPORT = "2";

    /**
     * Read-status filter from the arguments. It defaults to an empty string, so it is non-null
     * once initData has run, and convert's equals calls rely on that.
     */
    private String status;

    private int flag;

    /**
     * List view bound from R.id.rcv_common by the view binding and handed to the base class
     * through createRecyclerView.
     */
    RecyclerView rcvCommon;

    public static ReportReadFragment newInstance(String status) {
        ReportReadFragment reportReadFragment = new ReportReadFragment();
        Bundle bundle = new Bundle();
        bundle.putString(REPORT_READ_STATUS, status);
        reportReadFragment.setArguments(bundle);
        return reportReadFragment;
    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.report_read_recycler;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_report_read;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerReportReadComponent.builder()
                .appComponent(appComponent)
                .reportReadModule(new ReportReadModule(this))
                .build().inject(this);
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration lets onRefreshEvent receive events, and it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        status = getArguments().getString(REPORT_READ_STATUS,"");
    }

    @Override
    protected void requestData(int nextPage,int limit) {
        Map<String, String> params = new HashMap<>();

        // An empty status sends no readStatus filter. Example: status "1", page 2 and limit 10
        // give readStatus=1, limit=10, page=2, while status "" gives only limit and page.
        if (!TextUtils.isEmpty(status)) {
            params.put("readStatus", status);
        }
        params.put("limit", String.valueOf(limit));
        params.put("page", String.valueOf(nextPage));
        //发起请求
        mPresenter.getReportRead(params);
    }

    /**
     * Stores the flag, then reloads through the base class's no-argument requestData.
     */
    public void requestDataReport(int flag) {
        this.flag = flag;
        requestData();
    }

    /**
     * Reloads the list whenever an event tagged event_report_refresh is posted while the fragment
     * is registered; the event string itself is ignored.
     */
    @Subscriber(tag = "event_report_refresh")
    public void onRefreshEvent(String event) {
        requestData();
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvCommon;
    }

    @Override
    protected void convert(ViewHelper helper, ReportEntity data) {
        helper.setText(R.id.kv_created_time, "报告生成时间 : " + data.creationTime);
        helper.setText(R.id.tv_name_report, data.fullName);
        helper.setText(R.id.tv_package_name_report, data.getReportType());
        ((KeyValueView) helper.getView(R.id.kv_report)).setValueText(data.getProject());
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_avatar_report);
        // Glide.with(this) ties the avatar load to this fragment's lifecycle, and the avatar
        // request options come from RequestOptionsManager.
        Glide.with(this).load(data.getImageUrl()).apply(RequestOptionsManager.getAvatarOptions()).into(imageView);

        // Statuses "0" and "1" label every row the same way: pending in red or read in blue. Any
        // other fragment status, such as "2" or empty, falls through to each report's own status.
        // Example: status "2" with data.status 1 shows the read label in blue.
        if (status.equals("0")) {
            helper.setText(R.id.tv_report_status, "待解读");
            helper.setTextColor(R.id.tv_report_status, getResources().getColor(R.color.text_red));
        } else if (status.equals("1")) {
            helper.setText(R.id.tv_report_status, "已解读");
            helper.setTextColor(R.id.tv_report_status, getResources().getColor(R.color.text_blue));
        } else if (String.valueOf(data.status).equals("0")) {
            helper.setText(R.id.tv_report_status, "待解读");
            helper.setTextColor(R.id.tv_report_status, getResources().getColor(R.color.text_red));
        } else if (String.valueOf(data.status).equals("1")) {
            helper.setText(R.id.tv_report_status, "已解读");
            helper.setTextColor(R.id.tv_report_status, getResources().getColor(R.color.text_blue));
        }

        // gender 0 shows the male view and any other value shows the female view. The other view
        // is hidden, since rows are recycled.
        if (data.gender == 0) {
            helper.setVisible(R.id.tv_male_age, true);
            helper.setVisible(R.id.tv_female_age, false);
        } else {
            helper.setVisible(R.id.tv_female_age, true);
            helper.setVisible(R.id.tv_male_age, false);
        }
    }

    /**
     * Opens the report detail screen for the tapped row's entity.
     */
    @Override
    protected void onItemClick(BaseGuideAdapter<ReportEntity, ViewHelper> adapter, int position, ReportEntity data) {
        RouterUtils.startDetailsReportActivity(data);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering refresh events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Presenter callback with a page of reports, passed straight to the base class's
     * setOrAddNewData.
     */
    @Override
    public void setReportAddData(List<ReportEntity> entity) {
        setOrAddNewData(entity);
    }
}
