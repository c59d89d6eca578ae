/*
 * Shows the current user's nurse income records as a single, non-paged list. newInstance stores an
 * int type under "type_doc", and initEvent copies it into the type field. Every requestData call
 * sends the user id and that type to the presenter, ignoring the page arguments. The presenter
 * answers through setIncomeData, which hands the list to the base class's setOrAddNewData. convert
 * then fills each row's two key/value widgets, colouring the amount by transaction category.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.di.component.DaggerNurseIncomeDetailComponent;
import com.ralvenex.medical.di.module.NurseIncomeDetailModule;
import com.ralvenex.medical.mvp.contract.NurseIncomeDetailContract;
import com.ralvenex.medical.mvp.model.entity.NurseIncomeDetailEntity;
import com.ralvenex.medical.mvp.presenter.NurseIncomeDetailPresenter;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.TravelItemDecoration;

import java.util.List;

/**
 * ================================================
 * desc:护士详情收入
 * ================================================
 */

public class NurseIncomeDetailFragment extends BaseLCEFragment<NurseIncomeDetailEntity,
    NurseIncomeDetailPresenter> implements NurseIncomeDetailContract.View {

    /**
     * Assigned by NurseIncomeDetailFragment_ViewBinding; createRecyclerView decorates it and hands
     * it to the base class.
     */
    RecyclerView rcvNurseIncomeDetail;

    /**
     * Filled only from the "type_doc" argument in initEvent and sent as text in each request; it
     * stays 0 when the argument is absent.
     */
    private int type;

    /**
     * The key "type_doc" must match the one read in initEvent, or every request will carry type 0.
     */
    public static NurseIncomeDetailFragment newInstance(int type) {
        NurseIncomeDetailFragment fragment = new NurseIncomeDetailFragment();
        Bundle args = new Bundle();
        args.putInt("type_doc", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean isLoadMoreEnable() {
        // requestData never forwards pageNum or pageSize, so there is no next page to load.
        return false;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_income_detail;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_nurse_income_detail;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerNurseIncomeDetailComponent.builder().appComponent(appComponent)
            .nurseIncomeDetailModule(new NurseIncomeDetailModule(this))
            .build().inject(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // Assigned before the base initEvent runs, so a request made from there already carries
        // the argument rather than 0.
        type = getArguments().getInt("type_doc", 0);
        super.initEvent(savedInstanceState);
    }

    @Override
    protected void requestData(int pageNum, int pageSize) {
        // Page arguments are dropped; the int type is sent as text, so type 3 goes out as "3".
        mPresenter.getIncomeRecord(UserUtils.getInstance().getUserId(), String.valueOf(type));
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // The decoration needs the adapter, so getAdapter must already return it when the base
        // class calls this method.
        rcvNurseIncomeDetail.addItemDecoration(new TravelItemDecoration(_mActivity, getAdapter()));
        return rcvNurseIncomeDetail;
    }

    @Override
    protected void convert(ViewHelper helper, NurseIncomeDetailEntity item) {
        MultiTextView mtvDescDate = helper.getView(R.id.mtv_desc_date);
        MultiTextView mtvAmountStatus = helper.getView(R.id.mtv_amount_status);
        // The top widget pairs the transaction category with the creation time; the lower one
        // pairs the amount with the status.
        mtvDescDate.setKeyValueData(item.getTransCate(), item.creationTime);
        mtvAmountStatus.setKeyValueData(item.getAmount(), item.getStatus());
        // Only transCate 1 gets the first colour; every other category, including 0, gets the
        // second.
        mtvAmountStatus.setKeyTextColor(item.transCate == 1 ? 0xFF2ECC57 : 0xFFFF5C4F);
    }

    @Override
    public void setIncomeData(List<NurseIncomeDetailEntity> data) {
        // Presenter callback; whether rows are replaced or appended is left to setOrAddNewData in
        // the base class.
        setOrAddNewData(data);
    }
}
