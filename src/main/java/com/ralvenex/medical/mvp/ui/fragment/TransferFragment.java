/*
 * Shows a paged list of referral rows on the shared list fragment base, with TransferPresenter
 * injected by the Dagger component in setupFragmentComponent. requestData builds each page in
 * memory and passes it to setOrAddNewData. createRecyclerView adds a transparent line decoration
 * to the list bound from R.id.rcv_transfer before returning it.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEFragment;
import com.ralvenex.medical.di.component.DaggerTransferComponent;
import com.ralvenex.medical.di.module.TransferModule;
import com.ralvenex.medical.mvp.contract.TransferContract;
import com.ralvenex.medical.mvp.model.TransferEntity;
import com.ralvenex.medical.mvp.presenter.TransferPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 转诊
 */
public class TransferFragment extends BaseLCEFragment<TransferEntity, TransferPresenter> implements TransferContract.View {

    RecyclerView rcvTransfer;

    /**
     * Returns a fragment carrying an empty arguments bundle.
     */
    public static TransferFragment newInstance(int gender) {
        TransferFragment transferFragment = new TransferFragment();
        Bundle bundle = new Bundle();
        transferFragment.setArguments(bundle);
        return transferFragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_transfer;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_transfer;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerTransferComponent.builder()
                .appComponent(appComponent)
                .transferModule(new TransferModule(this))
                .build().inject(this);
    }

    @Override
    protected void requestData(int nextPage, int limit) {
        // Page 3 passes null to setOrAddNewData. Every other page passes ten default-constructed
        // TransferEntity objects, and the limit argument does not change that count. Example: page
        // 1 with limit 20 still yields ten entities.
        if (nextPage == 3)
            setOrAddNewData(null);
        else {
            List<TransferEntity> entities = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                entities.add(new TransferEntity());
            }
            setOrAddNewData(entities);
        }
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Adds a LineItemDecoration built from the transparent color and 20 to the bound list
        // before the base class uses it.
        rcvTransfer.addItemDecoration(new LineItemDecoration(ContextCompat.getColor(_mActivity,R.color.transparent),20));
        return rcvTransfer;
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<TransferEntity, ViewHelper> adapter, int position, TransferEntity data) {

    }

    @Override
    protected void onEmptyClick() {

    }

    @Override
    protected void convert(ViewHelper helper, TransferEntity data) {

    }
}
