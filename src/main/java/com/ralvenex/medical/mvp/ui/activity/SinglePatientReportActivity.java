/*
 * A list screen for one patient's reports that fills BaseLCEActivity with entries made in place
 * rather than fetched. requestData feeds either null or ten new SinglePatientReportEntity objects
 * to setOrAddNewData. convert and onItemClick are empty, so each row shows the item layout as it
 * is and does nothing on a tap.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerSinglePatientReportComponent;
import com.ralvenex.medical.di.module.SinglePatientReportModule;
import com.ralvenex.medical.mvp.contract.SinglePatientReportContract;
import com.ralvenex.medical.mvp.model.entity.SinglePatientReportEntity;
import com.ralvenex.medical.mvp.presenter.SinglePatientReportPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SinglePatientReportActivity extends BaseLCEActivity<SinglePatientReportEntity, SinglePatientReportPresenter>
        implements SinglePatientReportContract.View {

    /**
     * Set by SinglePatientReportActivity_ViewBinding and returned from createRecyclerView.
     */
    RecyclerView rcvSinglePatientsReport;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSinglePatientReportComponent.builder()
                .appComponent(appComponent)
                .singlePatientReportModule(new SinglePatientReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void requestData(int requestType, int pageIndex) {
        // Request type 3 passes null to the base class; every other type passes ten fresh
        // entities, for example ten blank rows on the first load.
        if (requestType == 3) {
            setOrAddNewData(null);
        } else {
            // placeholder entries until real report data is loaded
            List<SinglePatientReportEntity> entities = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                entities.add(new SinglePatientReportEntity());
            }
            setOrAddNewData(entities);
        }
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Each call adds another EndOffsetItemDecoration(20); the list must already be bound when
        // this runs.
        rcvSinglePatientsReport.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvSinglePatientsReport;
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<SinglePatientReportEntity, ViewHelper> helper, int position, SinglePatientReportEntity entity) {

    }

    @Override
    protected void convert(ViewHelper helper, SinglePatientReportEntity entity) {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_single_patient_report;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_single_patient_report;
    }
}
