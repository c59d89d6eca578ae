/*
 * Shows a patient's relatives as a list and links each one to their health records. initData reads
 * the user id from the intent and builds an error handler, then hands control to BaseLCEActivity.
 * requestData fetches the family list for that id and gives the result to setOrAddNewData. convert
 * then fills one item view per relative and wires its three buttons to the assessment,
 * questionnaire and health-file screens.
 */
package com.ralvenex.medical.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseLCEActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.di.component.DaggerPatientsKinsfolkComponent;
import com.ralvenex.medical.di.module.PatientsKinsfolkModule;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.contract.PatientsKinsfolkContract;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.UserRelativesBean;
import com.ralvenex.medical.mvp.presenter.PatientsKinsfolkPresenter;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthAssessRecordActivity;
import com.ralvenex.medical.mvp.ui.activity.doctor.HealthQuestionWatchActivity;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import java.util.List;

import me.common.widget.CircleImageView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PatientsKinsfolkActivity extends BaseLCEActivity<UserRelativesBean, PatientsKinsfolkPresenter>
        implements PatientsKinsfolkContract.View {

    /**
     * Filled by PatientsKinsfolkActivity_ViewBinding before initData runs; it is the list that
     * createRecyclerView hands to the base class.
     */
    RecyclerView rcvPatientsKinsfolk;
    /**
     * Bound from the layout but not read here; the health buttons that are used are the ones
     * inside each item view, wired in convert.
     */
    TextView tvHealthDa;
    TextView tvHealthPg;
    /**
     * Built once in initData and shared by every request subscriber, so its response error
     * listener handles any failure of getFamilyInfo.
     */
    private RxErrorHandler mErrorHandler;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPatientsKinsfolkComponent.builder()
                .appComponent(appComponent)
                .patientsKinsfolkModule(new PatientsKinsfolkModule(this))
                .build()
                .inject(this);
    }

    /**
     * 用户id
     */
    private String userId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id arrives under the "entity" key; if the extra is absent, userId stays null and is
        // passed as is to getFamilyInfo.
        userId = getIntent().getStringExtra("entity");
        mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // Runs last because requestData reads both userId and mErrorHandler, so both must be set
        // before the base class can start a load.
        super.initData(savedInstanceState);
    }

    @Override
    protected void requestData(int requestType, int pageIndex) {
        // Every call repeats the same family request: pageIndex is unused and requestType only
        // matters to the base class.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getFamilyInfo(userId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<UserRelativesBean>>(mErrorHandler) {
                    @Override
                    public void onSuccess(List<UserRelativesBean> userRelativesBeans) {
                        // Passes the whole family list to the base class, which decides between
                        // replacing the data and appending it.
                        setOrAddNewData(userRelativesBeans);
                    }
                });
    }

    @Override
    protected boolean isLoadMoreEnable() {
        // Paging is off because getFamilyInfo returns the full list in one response.
        return false;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        // Adds EndOffsetItemDecoration(20) on every call; the RecyclerView must already be bound
        // here, or this line throws.
        rcvPatientsKinsfolk.addItemDecoration(new EndOffsetItemDecoration(20));
        return rcvPatientsKinsfolk;
    }

    @Override
    protected void onItemClick(BaseGuideAdapter<UserRelativesBean, ViewHelper> helper, int position, UserRelativesBean entity) {

    }

    @Override
    protected void convert(ViewHelper helper, UserRelativesBean entity) {
        CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
        GlideArms.with(this)
                .load(Api.getImgUrl(entity.getHeadImage()))
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                .into(civAvatar);

        // Name, company, masked ID card and social card number each come straight from the entity;
        // getHideCard supplies the masked form.
        helper.setText(R.id.tv_nick, entity.relativeName);
        helper.setText(R.id.tv_company, entity.entityName);
        helper.setKvValue(R.id.kv_id_card, entity.getHideCard());
        helper.setKvValue(R.id.kv_social_card, entity.cardNo);
        // INVISIBLE rather than GONE keeps the company slot's space, so rows keep the same layout
        // whether or not a company is set.
        helper.getView(R.id.tv_company).setVisibility(!TextUtils.isEmpty(entity.entityName) ? View.VISIBLE : View.INVISIBLE);

        // Listeners are set again on every bind because item views are reused; each lambda
        // captures the entity for this position.
        helper.getView(R.id.tv_health_pg).setOnClickListener(v -> {
            // The relative's refNo is sent under the key "entity", the same key this screen reads
            // its own id from.
            ArmsUtils.startActivity(new Intent(PatientsKinsfolkActivity.this, HealthAssessRecordActivity.class).putExtra("entity", entity.refNo));
        });
        helper.getView(R.id.tv_health_ques).setOnClickListener(v -> {
            ArmsUtils.startActivity(new Intent(PatientsKinsfolkActivity.this, HealthQuestionWatchActivity.class).putExtra("entity", entity.refNo));
        });
        // The health-file screen is keyed by ID card number, not by refNo as the other two buttons
        // are.
        helper.getView(R.id.tv_health_da).setOnClickListener(v -> RouterUtils.startHealthFileActivity(entity.idCardNo));

        helper.setText(R.id.tv_male_age, String.valueOf(entity.getAge()));
        // Selected is true for a non-male relative, so the view's state drawables can style the
        // age badge by sex.
        helper.setSelected(R.id.tv_male_age, !entity.isMale());
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_patients_kinsfolk;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_patients_kinsfolk;
    }
}
