/*
 * Main screen for the expert role: two bottom tabs switch between an ExpertHomeFragment and a
 * MeFragment held in mFragments, whose indexes match the tab positions. On a fresh start both
 * fragments are created and loaded with the home tab shown. After recreation, the restored
 * fragments are looked up and reused instead. The activity also stays registered with EventBus for
 * its lifetime, runs a version check, and exits only on a second back press within two seconds.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;

import com.jess.arms.mvp.IPresenter;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.mvp.ui.fragment.expert.ExpertHomeFragment;
import com.ralvenex.medical.upgraded.AppUpdateManager;
import com.ralvenex.medical.widget.BottomBar;
import com.ralvenex.medical.widget.BottomBarTab;

import me.common.widget.RxToast;
import me.yokeyword.fragmentation.ISupportFragment;

import org.simple.eventbus.EventBus;

public class ExpertMainActivity extends BaseSupportActivity<IPresenter> implements BottomBar.OnTabSelectedListener {
    BottomBar mBottomBar;

    private BaseSupportFragment[] mFragments = new BaseSupportFragment[4];

    private long lastPressTime;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_tab_home, "首页"));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_tab_me, "个人中心"));

        mBottomBar.setOnTabSelectedListener(this);

        ExpertHomeFragment homeFragment = findFragment(ExpertHomeFragment.class);
        // Finding a home fragment means the fragments survived a recreation, so they are reused
        // and not loaded a second time.
        boolean isRestore = homeFragment != null;

        if (!isRestore) {
            homeFragment = ExpertHomeFragment.newInstance();
        }
        mFragments[0] = homeFragment;
        mFragments[1] = isRestore ? this.findFragment(MeFragment.class) : MeFragment.newInstance();

        if (!isRestore) {
            loadMultipleRootFragment(R.id.tab_container, 0,
                    new ISupportFragment[]{mFragments[0], mFragments[1]});
        }

        AppUpdateManager.getInstance().checkVersion(this, false, null);
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        // Positions index straight into mFragments, so only the two filled slots, 0 and 1, are
        // valid.
        showHideFragment(mFragments[position], mFragments[prePosition]);
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void onBackPressedSupport() {
        // For example, a press at 10,000 ms shows the toast. A press at 11,500 ms is 1,500 ms
        // later and exits, while one at 12,500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastPressTime > 2000) {
            lastPressTime = System.currentTimeMillis();
            RxToast.showToast("再按一次退出");
        } else {
            finish();
            System.exit(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData, so the activity is not kept registered after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
