/*
 * Lists departments page by page on top of BaseLCEActivity. The base class calls requestData,
 * which passes only the page number to the injected presenter. The presenter answers through
 * setOrAddData, and convert draws each row with its name. The "depart_choose" flag is forwarded to
 * the detail screen, and a successful result from it is passed straight back to this screen's
 * caller.
 */
package com.ralvenex.medical.mvp.ui.activity.department;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerDepartmentListComponent;
import com.ralvenex.medical.di.module.DepartmentListModule;
import com.ralvenex.medical.mvp.contract.DepartmentListContract;
import com.ralvenex.medical.mvp.model.entity.AreaEntity;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.mvp.presenter.DepartmentListPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list of departments. Tapping a row opens its DepartDetailActivity; the entity chosen there
 * comes back under "depart_entity" and ends this screen with it.
 */
public class DepartmentListActivity extends BaseLCEActivity<DepartmentEntity, DepartmentListPresenter> implements DepartmentListContract.View {

    /**
     * Assigned by DepartmentListActivity_ViewBinding.
     */
    RecyclerView rcvCommon;

    private OptionsPickerView pvOptions;
    private List<AreaEntity> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaEntity.SysCityListBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaEntity.SysCityListBean.DistrictListBean>>> options3Items = new ArrayList<>();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_department_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view, then injects mPresenter.
        DaggerDepartmentListComponent.builder()
                .appComponent(appComponent)
                .departmentListModule(new DepartmentListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void requestData(int page, int size) {
        mPresenter.getDepartmentList(page);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Adds a line divider between rows before handing the bound RecyclerView to the base
        // class.
        rcvCommon.addItemDecoration(new LineItemDecoration());
        return rcvCommon;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_department;
    }

    @Override
    protected void convert(ViewHelper holder, DepartmentEntity item) {
        holder.setText(R.id.tv_depart_name, item.name);
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<DepartmentEntity, ViewHelper> adapter, int position, DepartmentEntity item) {
        // Opens the row's detail; with "depart_choose" handed on, its choose button returns the
        // entity under request 101 (below).
        startActivityForResult(new Intent(this, DepartDetailActivity.class).putExtra("depart_id", item.institutionId)
                .putExtra("depart_choose", getIntent().getBooleanExtra("depart_choose", false)), 101);
    }

    @Override
    public void setOrAddData(List<DepartmentEntity> newData) {
        // The base class decides whether newData replaces or extends the current rows.
        setOrAddNewData(newData);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101 ends this screen. A cancelled or other result leaves the
        // list open. data is forwarded unchanged, so the caller finds the entity under
        // "depart_entity".
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }
}
