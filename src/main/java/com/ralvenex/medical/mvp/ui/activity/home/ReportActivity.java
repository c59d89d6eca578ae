/*
 * Shows report lists in three tabs, with a right-side drawer for filtering the current tab by
 * report kind. initData builds one ReportReadFragment per tab and hands them to SlideTabLayout. It
 * also locks the drawer closed and wires the radio group that restyles the two choices. The right
 * title button opens and unlocks the drawer, and onViewClicked handles its reset and confirm
 * views. Confirm asks the fragment on the visible page to reload with 1 for the person option or 2
 * for the enterprise option.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.mvp.ui.fragment.ReportReadFragment;

import java.util.ArrayList;

import me.common.widget.SlideTabLayout;

public class ReportActivity extends BaseSupportActivity {
    SlideTabLayout stlDocType;
    ViewPager vpDoc;
    TextView tvReport;
    DrawerLayout idDrawerLayout;
    RadioButton rbReportPerson;
    RadioButton rbReportEnterprise;
    RadioGroup rgReport;
    LinearLayout idRightMenu;


    private String[] types = {"待解读", "已解读", "全部报告"};
    private ArrayList<ReportReadFragment> fragments;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The list order must match types and the pager pages, because onViewClicked indexes it
        // with vpDoc.getCurrentItem(); tab 0 gets "0", tab 1 gets "1", and tab 2 gets "2".
        fragments = new ArrayList<>();
        fragments.add(ReportReadFragment.newInstance("0"));
        fragments.add(ReportReadFragment.newInstance("1"));
        fragments.add(ReportReadFragment.newInstance("2"));
        stlDocType.setViewPager(vpDoc, types, this, fragments);

        // While locked closed, the drawer cannot be swiped open; only openRightMenu opens it.
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        idDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // A clickable drawer view consumes touches, so taps on its empty areas do not
                // reach the list beneath it.
                drawerView.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        initRadioGroup();
    }

    private void initRadioGroup() {
        rgReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button gets the green outline and selected text colour, and the
                // other turns gray; an id that matches neither, such as -1 from clearCheck,
                // changes nothing here.
                if (rbReportPerson.getId() == checkedId) {
                    rbReportPerson.setBackgroundResource(R.drawable.shape_green_stroke_radius4);
                    rbReportPerson.setTextColor(getResources().getColor(R.color.tab_select));
                    rbReportEnterprise.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                    rbReportEnterprise.setTextColor(getResources().getColor(R.color.text_title));
                }
                if (rbReportEnterprise.getId() == checkedId) {
                    rbReportEnterprise.setBackgroundResource(R.drawable.shape_green_stroke_radius4);
                    rbReportEnterprise.setTextColor(getResources().getColor(R.color.tab_select));
                    rbReportPerson.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                    rbReportPerson.setTextColor(getResources().getColor(R.color.text_title));
                }
            }
        });
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_report_reset:
                // clearCheck reports -1 to the listener, which restyles nothing, so both buttons
                // are grayed explicitly below.
                rgReport.clearCheck();
                rbReportPerson.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                rbReportPerson.setTextColor(getResources().getColor(R.color.text_title));
                rbReportEnterprise.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                rbReportEnterprise.setTextColor(getResources().getColor(R.color.text_title));
                break;
            case R.id.atv_report_confirm:
                // With no choice made, the user gets a message and the drawer stays open.
                if (!rbReportPerson.isChecked() && !rbReportEnterprise.isChecked()) {
                    showMessage("请选择报告");
                    return;
                }
                if (rbReportPerson.isChecked()) {
                    // Only the fragment of the visible page is asked to reload; the other tabs are
                    // not.
                    fragments.get(vpDoc.getCurrentItem()).requestDataReport(1);
                } else if (rbReportEnterprise.isChecked()) {
                    fragments.get(vpDoc.getCurrentItem()).requestDataReport(2);
                }
                idDrawerLayout.closeDrawers();
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        openRightMenu();
    }

    public void openRightMenu() {
        idDrawerLayout.openDrawer(Gravity.RIGHT);
        // Unlocking after opening lets the drawer be closed by swiping, and since nothing locks it
        // again, it can also be swiped open later.
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }
}
