/*
 * Hosts a tabbed pager of DtdServiceFragment pages and a time-range picker opened from the title.
 * initData builds one fragment per status tab and hands tabs, titles and fragments to
 * SlideTabLayout. Tapping the title shows a drop-down list, and the index of the chosen row
 * becomes range. A change of range retitles the screen and posts a tagged EventBus event, and
 * getRange exposes the current choice as a string.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.mvp.ui.fragment.DtdServiceFragment;

import java.util.ArrayList;
import java.util.List;

import me.common.bean.IFlowBean;
import me.common.widget.CustomPopWindow;
import me.common.widget.SlideTabLayout;

import org.simple.eventbus.EventBus;

public class DtdServiceActivity extends BaseSupportActivity {
    SlideTabLayout stlDocType;
    ViewPager vpDoc;

    private String[] types = {"待服务", "待评估", "已完成", "全部申请"};
    private int range;
    private CustomPopWindow customPopWindow;

    @Override
    public void initData(Bundle savedInstanceState) {
        // esIds pairs by index with types: "7" for 待服务, "8" for 待评估, "6" for 已完成, and "" for 全部申请;
        // the two arrays must stay the same length and order.
        String esIds[] = new String[]{"7", "8", "6", ""};
        getTitleView().getTitle().setOnClickListener(this::onTitleClick);
        ArrayList<Fragment> list = new ArrayList<>();
        for (String esId : esIds) {
            list.add(DtdServiceFragment.newInstance(esId));
        }
        stlDocType.setViewPager(vpDoc, types, this, list);
    }

    private void onTitleClick(View view) {
        List<IFlowBean> beans = new ArrayList<>();
        beans.add(() -> "全部");
        beans.add(() -> "本周");
        beans.add(() -> "本月");
        initPopWindow(beans);
    }

    private void initPopWindow(List<IFlowBean> beans) {
        // The popup and its adapter are built only on the first tap; later taps reuse them, so the
        // beans list passed then is not used.
        if (customPopWindow == null) {
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .enableBackgroundDark(false)
                    .enableOutsideTouchableDissmiss(true)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setView(R.layout.pop_category)
                    .create();
            RecyclerView rcv_pop = (RecyclerView) customPopWindow.getPopupWindow().getContentView().findViewById(R.id.rcv_pop);
            rcv_pop.setLayoutManager(new LinearLayoutManager(this));
            createAdapter(beans).bindToRecyclerView(rcv_pop);
        }
        customPopWindow.showAsDropDown(getTitleView());
    }

    private BaseQuickAdapter<IFlowBean, BaseViewHolder> createAdapter(List<IFlowBean> beans) {
        return new BaseGuideAdapter<IFlowBean, BaseViewHolder>(R.layout.item_type, beans) {
            @Override
            protected void convert(BaseViewHolder helper, IFlowBean iFlowBean) {
                TextView tv = ((TextView) helper.itemView);
                tv.setText(iFlowBean.getFlowContent());
                helper.itemView.setOnClickListener(v -> {
                    int position = helper.getAdapterPosition();
                    // Tapping the row that is already selected does nothing and leaves the popup
                    // open; only a new choice refreshes, retitles and dismisses.
                    if (position != range) {
                        range = position;
                        // Both the event object and the tag are the string "event_report_refresh";
                        // subscribers registered for that tag receive it.
                        EventBus.getDefault().post("event_report_refresh", "event_report_refresh");
                        if (getTitleView() != null)
                            getTitleView().setTitle(iFlowBean.getFlowContent());
                        customPopWindow.dissmiss();
                    }
                });
            }
        };
    }

    /**
     * range is the popup row index: 0 (全部) gives "", 1 (本周) gives "1", 2 (本月) gives "2". It starts
     * at 0, so before any choice the result is "".
     */
    public String getRange() {
        if (range == 0) {
            return "";
        }
        return String.valueOf(range);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_dtd_service;
    }
}
