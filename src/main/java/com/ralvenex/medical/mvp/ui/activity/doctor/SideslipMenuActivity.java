/*
 * Shows a screen whose right-side drawer opens when the cvNurse card is tapped, not when the user
 * swipes. initData attaches the card listener and locks the right drawer closed. OpenRightMenu
 * opens the drawer and also unlocks it, so swiping works only after the first card tap.
 * SideslipMenuActivity_ViewBinding fills the view fields and routes the et_advise and btn_submit
 * clicks to onViewClicked.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.widget.TintTextView;

public class SideslipMenuActivity extends BaseSupportActivity {

    @BindView(R.id.fl_nurse_message)
    FrameLayout flNurseMessage;
    @BindView(R.id.iv_nurse_scan)
    ImageView ivNurseScan;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.cv_nurse)
    CardView cvNurse;
    @BindView(R.id.tv_order_all)
    TintTextView tvOrderAll;
    @BindView(R.id.tv_change_appoint)
    AppCompatTextView tvChangeAppoint;
    @BindView(R.id.tv_step_experience)
    FrameLayout tvStepExperience;
    @BindView(R.id.tv_health_hpv)
    FrameLayout tvHealthHpv;
    @BindView(R.id.tv_health_lung)
    FrameLayout tvHealthLung;
    @BindView(R.id.tv_health_order)
    FrameLayout tvHealthOrder;
    @BindView(R.id.id_imageUp)
    ImageView idImageUp;
    @BindView(R.id.id_right_menu)
    LinearLayout idRightMenu;
    /**
     * This is the drawer that is locked and unlocked below; Gravity.RIGHT in each call selects its
     * right edge.
     */
    @BindView(R.id.id_drawerLayout)
    DrawerLayout idDrawerLayout;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sideslip_menu;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // While the drawer is locked closed, tapping this card is the only way shown here to open
        // it.
        cvNurse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenRightMenu();
            }
        });
        //禁止滑动
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,Gravity.RIGHT);
    }

    /**
     * Unlocking after opening lets the user swipe the drawer shut. Nothing here locks it again, so
     * it stays swipeable from then on.
     */
    public void OpenRightMenu () {
        idDrawerLayout.openDrawer(Gravity.RIGHT);
        //允许滑动
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.RIGHT);
    }

    /**
     * Runs through the binding class for clicks on et_advise and btn_submit, which have no field
     * of their own.
     */
    @OnClick({R.id.et_advise, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
