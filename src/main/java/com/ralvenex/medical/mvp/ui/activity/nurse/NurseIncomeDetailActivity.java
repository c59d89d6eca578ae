/*
 * Hosts two NurseIncomeDetailFragment pages, created with the arguments 1 and 2, in a ViewPager
 * linked to a SlideTabLayout whose tab titles come from types.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.fragment.NurseIncomeDetailFragment;

import java.util.ArrayList;

import me.common.widget.CustomPopWindow;
import me.common.widget.SlideTabLayout;

public class NurseIncomeDetailActivity extends BaseSupportActivity {
    SlideTabLayout stlNurseIncomeDetail;
    ViewPager vpNurseIncomeDetail;
    private CustomPopWindow customPopWindow;
    /**
     * The order must match the fragment list: the first title labels the newInstance(1) page and
     * the second labels the newInstance(2) page.
     */
    private String[] types={"提现","收入"};
    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<Fragment> nurseIncomeDetailFragments = new ArrayList<>();
        nurseIncomeDetailFragments.add(NurseIncomeDetailFragment.newInstance(1));
        nurseIncomeDetailFragments.add(NurseIncomeDetailFragment.newInstance(2));
        // The pager and the tab layout must already be bound before this call, because both are
        // used here directly.
        stlNurseIncomeDetail.setViewPager(vpNurseIncomeDetail,types,this,nurseIncomeDetailFragments);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_nurse_income_detail;
    }

}
