/*
 * Pages through a list of project entities passed in the intent, with one detail fragment per
 * entity, starting at a given index. The title shows the current project's name and follows two
 * paths: swiping the pager, and picking from a drop-down list that opens when the title is tapped.
 * Both paths write the same shared state, projectEntity and index, so that it matches the pager
 * position. No data is fetched here; everything comes from intent extras.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.model.entity.TraditionalProjectEntity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.mvp.ui.fragment.expert.TraditionalProjectDetailFragment;

import java.util.List;

import me.common.widget.CustomPopWindow;
import me.common.widget.IndicatorView;

/**
 * 中医体质分析  显示详情
 */
public class TraditionalProjectFullActivity extends BaseSupportActivity {

    /**
     * Views assigned by TraditionalProjectFullActivity_ViewBinding.
     */
    ViewPager vpProject;
    IndicatorView indicatorView;

    /**
     * Read from the "entity" extra with an unchecked cast; the same positions are used by the
     * pager, the indicator and the drop-down list.
     */
    private List<TraditionalProjectEntity> projectEntities;
    private TraditionalProjectEntity projectEntity;
    /**
     * Position of the project being shown; it starts at the "home_index" extra and defaults to 0
     * when that extra is absent.
     */
    private int index;
    /**
     * Read from the "report_test" extra and passed unchanged to every detail fragment.
     */
    private String reportId;
    /**
     * Created on the first tap of the title and reused for later taps.
     */
    private CustomPopWindow customPopWindow;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        projectEntities = (List<TraditionalProjectEntity>) getIntent().getSerializableExtra("entity");
        index = getIntent().getIntExtra("home_index", 0);
        reportId = getIntent().getStringExtra("report_test");
        // index must lie inside the list; with the default of 0 the list must hold at least one
        // entity.
        projectEntity = projectEntities.get(index);
        getTitleView().setTitle(projectEntity.projectName);

        // FragmentPagerAdapter calls getItem only when a page's fragment is not already held by
        // the fragment manager; each page gets the entity at the same position.
        vpProject.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return TraditionalProjectDetailFragment.newInstance(projectEntities.get(position), reportId);
            }

            @Override
            public int getCount() {
                return projectEntities.size();
            }
        });

        // The indicator is given the same count as the adapter, so it has one mark per project.
        indicatorView.setUpWithViewPager(vpProject, projectEntities.size());
        // The start page is set before the page listener is added, so no callback fires for it;
        // that is why the title was set directly above.
        vpProject.setCurrentItem(index);


        // Each swipe updates the shared state and the title to the newly selected project.
        vpProject.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                projectEntity = projectEntities.get(position);
                index = position;
                getTitleView().setTitle(projectEntity.projectName);
            }
        });
    }


    @Override
    protected void onTitleClick() {
        if (customPopWindow == null) {
            // The popup is built with the full width (-1) and wrap-content height (-2), an
            // undimmed background, and dismissal on an outside touch.
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).enableBackgroundDark(false).enableOutsideTouchableDissmiss(true).size(-1, -2).setView(R.layout.pop_category).create();
            RecyclerView rcvPop = customPopWindow.getPopupWindow().getContentView().findViewById(R.id.rcv_pop);
            rcvPop.setLayoutManager(new LinearLayoutManager(this));
            BaseQuickAdapter<TraditionalProjectEntity, BaseViewHolder> adapter = createAdapter(projectEntities);
            adapter.bindToRecyclerView(rcvPop);
            // A pick closes the popup, updates the shared state and moves the pager; when the
            // position changes, the page listener also fires and writes the same values again.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                customPopWindow.dissmiss();
                projectEntity = adapter.getItem(position);
                index = position;
                vpProject.setCurrentItem(index);
                // The title view is checked for null here only; the other title updates in this
                // class call it directly.
                if (getTitleView() != null) {
                    getTitleView().setTitle(projectEntity.projectName);
                }
            });
        }

        // The popup opens anchored below the title view each time the title is tapped.
        customPopWindow.showAsDropDown(getTitleView());
    }

    /**
     * Lists project names; the cast means the root of the item_type layout must be a TextView.
     */
    private BaseQuickAdapter<TraditionalProjectEntity, BaseViewHolder> createAdapter(List<TraditionalProjectEntity> projectEntities) {
        return new BaseGuideAdapter<TraditionalProjectEntity, BaseViewHolder>(R.layout.item_type, projectEntities) {
            @Override
            protected void convert(BaseViewHolder helper, TraditionalProjectEntity item) {
                ((TextView) helper.itemView).setText(item.projectName);
            }
        };
    }

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_traditional_project;
    }

    /**
     * Left empty because everything shown comes from the intent.
     */
    @Override
    public void requestData() {

    }
}
