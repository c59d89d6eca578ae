/*
 * Lists a user's past health assessment records and opens a record's detail on tap. Loading, empty
 * and error handling and the adapter come from BaseLCEActivity. This class supplies the layouts,
 * the RecyclerView, the row binding and the request, which goes to the presenter; the presenter
 * answers through setOrAddData. The user id comes from the "entity" intent extra, and paging is
 * turned off, so one request returns the whole list.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerHealthAssessRecordComponent;
import com.ralvenex.medical.di.module.HealthAssessRecordModule;
import com.ralvenex.medical.mvp.contract.HealthAssessRecordContract;
import com.ralvenex.medical.mvp.model.entity.HealthAssessRecordEntity;
import com.ralvenex.medical.mvp.presenter.HealthAssessRecordPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.List;

public class HealthAssessRecordActivity extends BaseLCEActivity<HealthAssessRecordEntity, HealthAssessRecordPresenter> implements HealthAssessRecordContract.View{
    private String userId;
    RecyclerView rcvHealthAssess;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the presenter, with this activity given to the module as its view.
        DaggerHealthAssessRecordComponent
                .builder()
                .appComponent(appComponent)
                .healthAssessRecordModule(new HealthAssessRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // userId is set before super.initData runs, so a request that the base starts from there
        // already has it.
        userId = getIntent().getStringExtra("entity");
        super.initData(savedInstanceState);
    }




    @Override
    protected void requestData(int start, int limit) {
        // start and limit are ignored; the whole list for userId is fetched in one call, which
        // matches load-more being off.
        mPresenter.getHealthAssessRecord(userId);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Adds an end offset of 20 to the list before handing it to the base class.
        rcvHealthAssess.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvHealthAssess;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_health_assess;
    }

    @Override
    protected void convert(ViewHelper holder, HealthAssessRecordEntity item) {
        // Each row shows the doctor, the submit time and the questionnaire name.
        holder.setKvValue(R.id.kv_doctor,item.doctorName);
        holder.setKvValue(R.id.kv_datetime, item.submitTime);
        holder.setText(R.id.tv_title,item.questionaryName);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_assess_record;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<HealthAssessRecordEntity, ViewHelper> adapter, int position, HealthAssessRecordEntity item) {
        // Only the record's logId is passed on; the detail screen reloads the rest itself.
        RouterUtils.startHealthAssessDetailActivity(item.logId);
    }

    @Override
    public void setOrAddData(List<HealthAssessRecordEntity> data) {
        // Contract callback from the presenter; the base helper decides whether to replace or
        // append.
        setOrAddNewData(data);
    }

}
