/*
 * Lists outpatient appointments for one type code in a single, non-paged request. newInstance
 * stores the code, initData copies it into status, and requestData sends it as the only "type"
 * parameter. The presenter replies through setOutPatientAddData, which passes the list to
 * setOrAddNewData. convert fills the name, the age in a gendered view, the phone and the
 * appointment time, and row clicks do nothing.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.di.component.DaggerOutpatientComponent;
import com.ralvenex.medical.di.module.OutpatientModule;
import com.ralvenex.medical.mvp.contract.OutpatientContract;
import com.ralvenex.medical.mvp.model.entity.OutpatientEntity;
import com.ralvenex.medical.mvp.presenter.OutpatientPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutpatientFragment extends BaseLCEFragment<OutpatientEntity, OutpatientPresenter> implements OutpatientContract.View {

    /**
     * Values sent as the "type" request parameter.
     */
    public static final String TYPE_ALL = "1";
    public static final String TYPE_TODAY = "2";
    public static final String OUTPATIENTS_STATUS = "OUTPATIENTS_STATUS";
    RecyclerView rcvOutpatient;

    /**
     * Filled from OUTPATIENTS_STATUS in initData; it is "" when that argument is absent.
     */
    private String status;

    /**
     * The key must match the one initData reads.
     */
    public static OutpatientFragment newInstance(String type) {
        OutpatientFragment fragment = new OutpatientFragment();
        Bundle args = new Bundle();
        args.putString(OUTPATIENTS_STATUS, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_outpatient;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_outpatient;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

        DaggerOutpatientComponent.builder().appComponent(appComponent)
            .outpatientModule(new OutpatientModule(this))
            .build().inject(this);
    }

    /**
     * The whole list comes in one answer (no page is sent), so load-more is off.
     */
    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void requestData(int pageNum, int pageSize) {
        // Only the type is sent; the page arguments are ignored.
        Map<String, String> params = new HashMap<>();
        params.put("type", status);
        mPresenter.getOutPatient(params);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs before any request uses status.
        status = getArguments().getString(OUTPATIENTS_STATUS, "");
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvOutpatient;
    }

    @Override
    protected void convert(ViewHelper helper, OutpatientEntity item) {
        helper.setText(R.id.tv_outpatient_name, item.userName);
        // Only a getMale result equal to "男" uses the male age view; any other value shows the age
        // in the female view.
        if (item.getMale().equals("男")) {
            helper.setVisible(R.id.tv_outpatient_male_age, true);
            helper.setVisible(R.id.tv_outpatient_nurse_female, false);
            helper.setText(R.id.tv_outpatient_male_age, String.valueOf(item.age));
        } else {
            helper.setVisible(R.id.tv_outpatient_nurse_female, true);
            helper.setVisible(R.id.tv_outpatient_male_age, false);
            helper.setText(R.id.tv_outpatient_nurse_female, String.valueOf(item.age));
        }
        // The phone number goes into the KeyValueView's value part only; its key text stays as the
        // layout sets it.
        KeyValueView keyValueView = helper.getView(R.id.kvv_phone);
        keyValueView.setValueText(item.teleNo);
        // The date and time frame are joined by two spaces into one line.
        helper.setText(R.id.tv_company_time, item.appointDate + "  " + item.getTimeFrame());
    }

    /**
     * Empty override, so tapping a row triggers nothing in this fragment.
     */
    @Override
    protected void onItemClick(BaseGuideAdapter<OutpatientEntity, ViewHelper> adapter, int view_id, OutpatientEntity item) {
    }

    @Override
    public void setOutPatientAddData(List<OutpatientEntity> data) {
        // Presenter callback; replacing or appending is decided by setOrAddNewData.
        setOrAddNewData(data);
    }
}
