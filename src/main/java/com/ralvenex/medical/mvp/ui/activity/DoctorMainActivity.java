package com.ralvenex.medical.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.LocationTask;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.di.component.DaggerMainComponent;
import com.ralvenex.medical.di.module.MainModule;
import com.ralvenex.medical.manager.RongIManager;
import com.ralvenex.medical.mvp.contract.MainContract;
import com.ralvenex.medical.mvp.presenter.MainPresenter;
import com.ralvenex.medical.mvp.ui.fragment.DoctorHomeFragment;
import com.ralvenex.medical.mvp.ui.fragment.MineFragment;
import com.ralvenex.medical.mvp.ui.fragment.OnlineChatFragment;
import com.ralvenex.medical.upgraded.AppUpdateManager;
import com.ralvenex.medical.widget.BottomBar;
import com.ralvenex.medical.widget.BottomBarTab;
import com.ralvenex.medical.widget.WindowInsetsFrameLayout;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import org.simple.eventbus.EventBus;

/**
 * 医生主页
 */
public class DoctorMainActivity extends BaseSupportActivity<MainPresenter> implements MainContract.View, BottomBar.OnTabSelectedListener {

    WindowInsetsFrameLayout tabContainer;
    BottomBar mBottomBar;

    /**
     * Indexed by bottom tab position: 0 home, 1 online chat, 2 mine. This must match the order of
     * the addItem calls in initData.
     */
    private BaseSupportFragment[] mFragments = new BaseSupportFragment[3];
    /**
     * -1 means no tab switch is pending.
     */
    private int index = -1;//首页跳转下标

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stored here and applied in onResume. A missing "home_index" extra leaves no switch
        // pending.
        index = intent.getIntExtra("home_index", -1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        RongIManager.get().connect(getUserInfo().rongToken);
        // This observer and the EventBus registration are both undone in onDestroy. Dropping
        // either teardown keeps the activity reachable after it is destroyed.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer, Conversation.ConversationType.PRIVATE);
        EventBus.getDefault().register(this);
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_tab_home, "首页"));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_tab_custom, "在线咨询"));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_tab_me, "我的"));
        mBottomBar.setOnTabSelectedListener(this);
        //已恢复的 Fragment 直接复用，否则新建并加载
        DoctorHomeFragment homeFragment = findFragment(DoctorHomeFragment.class);
        boolean isRestore = false;
        // Finding the home fragment is taken to mean all three tabs were restored together. The
        // other two are looked up rather than created anew.
        if (homeFragment != null) {
            isRestore = true;
        }
        mFragments[0] = isRestore ? homeFragment : DoctorHomeFragment.newInstance();
        mFragments[1] = isRestore ? findFragment(OnlineChatFragment.class) : OnlineChatFragment.newInstance();
        mFragments[2] = isRestore ? findFragment(MineFragment.class) : MineFragment.newInstance();
        // Loaded only on a fresh start, with tab 0 shown first. Loading again after a restore
        // would add duplicate fragments.
        if (!isRestore) {
            loadMultipleRootFragment(R.id.tab_container, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2]);
        }
        LocationTask.getInstance().startSingleLocate(null);
        //版本更新
        AppUpdateManager.getInstance().checkVersion(this, false, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The pending tab is applied once and then cleared, so later resumes keep whatever tab the
        // user picked.
        if (index != -1) {
            mBottomBar.setCurrentItem(index);
            index = -1;
        }
    }

    @Override
    public void onTabSelected(int position, int prePosition) {
        showHideFragment(mFragments[position], mFragments[prePosition]);
    }

    @Override
    public void onTabUnselected(int position) {
    }

    @Override
    public void onTabReselected(int position) {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
        super.onDestroy();
    }

    /**
     * The field initializer runs before initData, so the observer is non-null when it is
     * registered. The count goes on tab 1, the online chat tab.
     */
    private IUnReadMessageObserver observer = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int i) {
            mBottomBar.getItem(1).setUnreadCount(i);
        }
    };

}
