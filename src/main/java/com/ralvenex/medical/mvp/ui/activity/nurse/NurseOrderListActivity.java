/*
 * Shows nurse orders in five tabs, each a list fragment created with its own status code, and lets
 * the user narrow all of them to a time range picked from a drop-down under the title. Tapping the
 * title opens the drop-down. Choosing an entry stores its 1-based position in dataType, retitles
 * the screen and asks every fragment to reload. getDataType exposes the current range as a string.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.mvp.ui.fragment.NurseOrderListFragment;

import java.util.ArrayList;
import java.util.List;

import me.common.bean.IFlowBean;
import me.common.widget.CustomPopWindow;
import me.common.widget.SlideTabLayout;

public class NurseOrderListActivity extends BaseSupportActivity {

  SlideTabLayout stlNurseType;

  ViewPager vpNurse;
  private ArrayList<NurseOrderListFragment> fragments;
  /**
   * Tab labels are paired by index with the fragments added in initData, so reordering one list
   * without the other mislabels the tabs.
   */
  private String[] types = new String[] {"待接收", "待服务", "待提交", "已取消", "已完成"};
  private CustomPopWindow customPopWindow;
  private int dataType = 1;//默认查询类型值为1

  @Override
  public void initData(Bundle bundle) {
    getTitleView().getTitle().setOnClickListener(view -> onTitleClick(view));
    // Index of the tab to open first, taken from the launching intent; without the extra, the
    // first tab is shown.
    final int entity = getIntent().getIntExtra("entity", 0);
    fragments = new ArrayList<>();
    fragments.add(NurseOrderListFragment.newInstance("7"));
    fragments.add(NurseOrderListFragment.newInstance("1"));
    fragments.add(NurseOrderListFragment.newInstance("2"));
    fragments.add(NurseOrderListFragment.newInstance("3"));
    fragments.add(NurseOrderListFragment.newInstance("4"));
    stlNurseType.setViewPager(vpNurse, types, this, fragments);
    vpNurse.setCurrentItem(entity);
  }

  private void onTitleClick(View view) {
    List<IFlowBean> flows = new ArrayList<>();
    flows.add(() -> "全部");
    flows.add(() -> "本日");
    flows.add(() -> "本周");
    flows.add(() -> "本月");
    initPopWindow(flows);
  }

  private void initPopWindow(List<IFlowBean> flows) {
    // The popup and its list are built only on the first tap, so the flows passed on later taps
    // are not used; later taps just show the existing popup again.
    if (customPopWindow == null) {
      customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).enableBackgroundDark(false)
          .enableOutsideTouchableDissmiss(true)
          .size(FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.WRAP_CONTENT) //显示大小
          .setView(R.layout.pop_category)
          .create();
      RecyclerView rcvPop =
          (RecyclerView) customPopWindow.getPopupWindow().getContentView().findViewById(R.id.rcv_pop);
      rcvPop.setLayoutManager(new LinearLayoutManager(this));
      BaseQuickAdapter<IFlowBean, BaseViewHolder> adapter = createAdapter(flows);
      adapter.bindToRecyclerView(rcvPop);
    }
    customPopWindow.showAsDropDown(getTitleView());
  }

  private BaseQuickAdapter<IFlowBean, BaseViewHolder> createAdapter(List<IFlowBean> flows) {
    return new BaseGuideAdapter<IFlowBean, BaseViewHolder>(R.layout.item_type, flows) {
      @Override
      protected void convert(BaseViewHolder holder, IFlowBean flowBean) {
        ((TextView) holder.itemView).setText(flowBean.getFlowContent());
        holder.itemView.setOnClickListener(view -> {
          // The filter value is the row position plus one: the first entry gives 1, matching the
          // default, and the third gives 3.
          int type = holder.getAdapterPosition() + 1;
          // Re-picking the current range returns early, leaving the popup open and skipping the
          // reload.
          if (type == dataType) return;
          dataType = type;
          getTitleView().setTitle(flowBean.getFlowContent());
          customPopWindow.dissmiss();
          refreshData();
        });
      }
    };
  }

  private void refreshData() {
    for (NurseOrderListFragment fragment : fragments) {
      // Every tab reloads, not just the visible one, so all lists follow the new range.
      fragment.refreshData();
    }
  }

  @Override
  protected int getLayoutId(Bundle bundle) {
    return R.layout.activity_nurse_order_list;
  }

  public String getDataType() {
    // Returned as text, for example "1" until another range is picked.
    return String.valueOf(dataType);
  }
}
