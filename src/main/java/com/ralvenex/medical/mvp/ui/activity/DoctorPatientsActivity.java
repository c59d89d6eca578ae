/*
 * Shows the signed-in doctor's patients in a list run by the base list activity, with a right-side
 * drawer for filtering by service type. The base class calls requestData, which asks the presenter
 * for patients. The presenter returns them through setPatientsAddData, and convert then fills each
 * row. The drawer cannot be swiped open until onRightClick opens and unlocks it. In the drawer,
 * confirm sets a type on the presenter and reloads, and reset clears the choice. The presenter
 * comes from setupActivityComponent; views and clicks come from the view binding class.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.di.component.DaggerDoctorPatientsComponent;
import com.ralvenex.medical.di.module.DoctorPatientsModule;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.contract.DoctorPatientsContract;
import com.ralvenex.medical.mvp.model.entity.MyPatientsEntity;
import com.ralvenex.medical.mvp.presenter.DoctorPatientsPresenter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

import java.util.HashMap;
import java.util.List;

import me.common.widget.CircleImageView;

/**
 * 我的患者
 * 呈现页面的activity
 */
public class DoctorPatientsActivity extends BaseLCEActivity<MyPatientsEntity, DoctorPatientsPresenter>
        implements DoctorPatientsContract.View {
    /**
     * List view handed to the base class through createRecyclerView.
     */
    RecyclerView rcvMyPatients;
    /**
     * Drawer holding the filter panel on the right edge; the panel's listeners are set in
     * initDrawLayout.
     */
    DrawerLayout idDrawerLayout;
    /**
     * On confirm, a checked person button sends type 2 and a checked enterprise button sends type
     * 1.
     */
    RadioButton rbPatientsPerson;
    RadioButton rbPatientsEnterprise;
    RadioGroup rgOccupation;
    AppCompatTextView atvPatientsReset;
    AppCompatTextView atvPatientsConfirm;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter. It
        // must run before anything calls the presenter.
        DaggerDoctorPatientsComponent.builder()
                .appComponent(appComponent)
                .doctorPatientsModule(new DoctorPatientsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initDrawLayout();
        initRadioGroup();
    }

    private void initRadioGroup() {
        // Restyles both buttons on each check change: the checked one gets the green stroke and
        // tab_select text, the other the gray stroke and title color. clearCheck reports an id of
        // -1, which neither branch matches, so reset has to restyle by hand.
        rgOccupation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbPatientsPerson.getId() == checkedId) {
                    rbPatientsPerson.setBackgroundResource(R.drawable.shape_green_stroke_radius4);
                    rbPatientsPerson.setTextColor(getResources().getColor(R.color.tab_select));
                    rbPatientsEnterprise.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                    rbPatientsEnterprise.setTextColor(getResources().getColor(R.color.text_title));
                }
                if (rbPatientsEnterprise.getId() == checkedId) {
                    rbPatientsEnterprise.setBackgroundResource(R.drawable.shape_green_stroke_radius4);
                    rbPatientsEnterprise.setTextColor(getResources().getColor(R.color.tab_select));
                    rbPatientsPerson.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                    rbPatientsPerson.setTextColor(getResources().getColor(R.color.text_title));
                }

            }
        });
    }

    private void initDrawLayout() {
        // Locked closed so a swipe from the right edge cannot open the filter before the title's
        // right button is used.
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);//设置手势控制
        idDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View view) {
                // A clickable drawer view takes taps on the open panel, so they do not fall
                // through to the list beneath.
                view.setClickable(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * The whole list comes in one answer (no page is sent), so load-more is off.
     */
    @Override
    protected boolean isLoadMoreEnable() {
        return false;
    }

    @Override
    protected void requestData(int page, int pageSize) {
        // page and pageSize are not passed on; the filter in effect is whatever type was last
        // given to mPresenter.setType.
        HashMap<String, String> map = new HashMap<>();
        mPresenter.getDoctorPatients(map);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.atv_patients_confirm://点击确定，出现数据
                // Confirm gives type 2 for person, 1 for enterprise and 0 when neither is checked,
                // for example right after reset. The drawer closes in every case, then the list
                // reloads.
                if (rbPatientsPerson.isChecked() || rbPatientsEnterprise.isChecked()) {//当选择服务对象为企事业团队或者个人的时候
                    if (rbPatientsPerson.isChecked()) {
                        mPresenter.setType(2);
                        requestData();
                    } else if (rbPatientsEnterprise.isChecked()) {
                        mPresenter.setType(1);
                        requestData();
                    }
                    idDrawerLayout.closeDrawers();
                } else {
                    idDrawerLayout.closeDrawers();
                    mPresenter.setType(0);
                    requestData();
                }
                break;
            case R.id.atv_patients_reset://清空数据
                //都置成未选中状态
                rgOccupation.clearCheck();
                // Puts both buttons back to the gray, unchecked look, since the listener ignores
                // the -1 that clearCheck reports.
                rbPatientsPerson.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                rbPatientsPerson.setTextColor(getResources().getColor(R.color.text_title));
                rbPatientsEnterprise.setBackgroundResource(R.drawable.shape_gray_stroke_radius4);
                rbPatientsEnterprise.setTextColor(getResources().getColor(R.color.text_title));
                break;
        }
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return rcvMyPatients;
    }

    @Override
    protected void convert(ViewHelper helper, MyPatientsEntity item) {
        helper.setText(R.id.tv_nick, item.fullName);
        // A null or empty entityName shows "未认证企业" instead.
        helper.setText(R.id.tv_department, !TextUtils.isEmpty(item.entityName) ? item.entityName : "未认证企业");
        // effectTo is inserted as is, so a null value shows as the text "null".
        helper.setText(R.id.tv_score_time, String.format("服务截止日期：%s", item.effectTo));
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_avatar);
        // Loads the avatar with the shared avatar options into the row's round image view.
        Glide.with(this).load(item.getImageUrl()).apply(RequestOptionsManager.getAvatarOptions()).into(imageView);
        TextView tvMale = (TextView) helper.getView(R.id.tv_patients_male);//男
        TextView tvFemale = (TextView) helper.getView(R.id.tv_patients_female);//女
        tvMale.setText(item.userAge + "");
        tvFemale.setText(item.userAge + "");
        // Both labels hold the same age; isMale() decides which one is visible, so exactly one
        // shows per row.
        tvMale.setVisibility(item.isMale() ? View.VISIBLE : View.GONE);
        tvFemale.setVisibility(item.isMale() ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onRightClick(View view) {
        //弹出侧滑菜单
        OpenRightMenu();
    }

    /**
     * 弹出侧滑菜单
     */
    public void OpenRightMenu() {
        idDrawerLayout.openDrawer(Gravity.RIGHT);//显示右侧滑栏
        // Unlocks after opening so the drawer can also be swiped closed. Nothing shown locks it
        // again, so later swipes can open it too.
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);//设置手势控制
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<MyPatientsEntity, ViewHelper> adapter, int position, MyPatientsEntity item) {
        // Opens the patient's screen with the row's userId.
        RouterUtils.startPatientsActivity(item.userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setPatientsAddData(List<MyPatientsEntity> data) {
        // Hands the presenter's patients to the base list's setOrAddNewData.
        setOrAddNewData(data);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_patients;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_patients;
    }


}
