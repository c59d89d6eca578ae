/*
 * Shows a door-service assessment summary for one user and appointment, and drives the
 * registration, questionnaire and final submit steps. initData reads both ids from the intent, and
 * requestData fetches a DtdAssesmentEntity whenever the screen is shown. renderDetail fills the
 * header and step rows, and keeps the entity in mAssesmentEntity. onViewClicked, wired by the view
 * binding, reads that entity's flags to decide which child screen to open or whether submit may
 * proceed. A confirmed submit calls submitExamUser and then reloads, so the flags and the submit
 * button reflect the server's new state.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.request.RecordDetailRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.DtdAssesmentEntity;
import com.ralvenex.medical.mvp.ui.activity.HealthAssesQuesActivity;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.SuperTextView;

import io.reactivex.schedulers.Schedulers;

import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HealthAssessNewActivity extends BaseSupportActivity {

    /**
     * Read from the "entity" extra and forwarded under the same key to each child screen.
     */
    private String userId;
    /**
     * Read from the "exam_entity" extra; sent together with userId in both the load and the submit
     * calls.
     */
    private String appointId;
    private RecordDetailRequest recordDetailRequest = new RecordDetailRequest();
    /**
     * Passed to every ResponseBoxSubscriber here, so initData must build it before requestData or
     * healthSubmit runs.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Stays null until the first successful load; onViewClicked checks it before touching any step
     * flag.
     */
    private DtdAssesmentEntity mAssesmentEntity;
    /**
     * These views are assigned by the generated view binding, not in this class.
     */
    SuperTextView stvHeReport;
    SuperTextView stvHeSuc;
    SuperTextView stvHeThr;
    TextView tvSubmit;
    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvExamNum;
    TextView tvCompany;
    KeyValueView kvIdCard;
    KeyValueView kvSocialCard;
    TextView tvHeService;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Request failures are handled by ResponseErrorListenerImpl rather than in the subscribers
        // below, which override only onSuccess.
        mErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListenerImpl()).build();
        userId = getIntent().getStringExtra("entity");
        appointId = getIntent().getStringExtra("exam_entity");

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_health_assess_new;
    }


    /**
     * Loads when the screen is created and again on each resume after a pause, which refreshes
     * the step flags after the user returns from the register or questionnaire screen.
     */
    @Override
    protected boolean isRequestDataOnResume() {
        return true;
    }

    /**
     * Results arrive through RxUtils.applySchedulers, so renderDetail can touch the views; no
     * failure branch is written here.
     */
    @Override
    protected void requestData() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiStepService.class)
                .getDoorServiceAssessment(appointId, userId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<DtdAssesmentEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(DtdAssesmentEntity responseBoxEntity) {
                        renderDetail(responseBoxEntity);
                    }
                });
    }

    /**
     * The entity is stored before any view is filled, so a click that follows sees the latest
     * flags.
     */
    private void renderDetail(DtdAssesmentEntity dtdAssesmentEntity) {
        mAssesmentEntity = dtdAssesmentEntity;
        GlideArms.with(this)
                .load(Api.getImgUrl(dtdAssesmentEntity.getAvatar()))
                .apply(RequestOptionsManager.getAvatarOptions())
                .into(civAvatar);
        tvNick.setText(dtdAssesmentEntity.name);
        // The selected state is the inverse of isMale, so a non-male entity leaves the view
        // selected.
        tvMaleAge.setSelected(!dtdAssesmentEntity.isMale());
        tvMaleAge.setText(dtdAssesmentEntity.age);
        kvSocialCard.setValueText(dtdAssesmentEntity.careNum);
        kvIdCard.setValueText(dtdAssesmentEntity.idNum);
        tvCompany.setText(dtdAssesmentEntity.org);
        // Both step rows use the same pair of labels: isAssessment drives the questionnaire row,
        // and isRegister drives the registration row with its test written inverted.
        stvHeThr.setRightString(dtdAssesmentEntity.isAssessment ? "已评估" : "未评估");
        stvHeSuc.setRightString(!dtdAssesmentEntity.isRegister ? "未评估" :"已评估");
        // Once the record is committed, the submit button is hidden; nothing in this class makes
        // it visible again.
        if (dtdAssesmentEntity.isCommit()) {
            tvSubmit.setVisibility(View.GONE);
        }
    }


    /**
     * Before the first load only the report row works, because every other branch reads
     * mAssesmentEntity; a tap on the registration row at that point just returns.
     */
    public void onViewClicked(View view) {
        if (mAssesmentEntity == null && view.getId() != R.id.stv_he_report) return;
        switch (view.getId()) {
            case R.id.stv_he_suc:
                // Registration opens only while it is unfinished; once isRegister is true, the tap
                // does nothing.
                if(!mAssesmentEntity.isRegister)
                    ArmsUtils.startActivity(new Intent(this, HealthExamRegisterActivity.class).putExtra("entity", userId).putExtra("exam_entity", appointId));
                break;
            case R.id.stv_he_thr:
                if(!mAssesmentEntity.isAssessment)
                    ArmsUtils.startActivity(new Intent(this, HealthAssesQuesActivity.class).putExtra("entity", userId).putExtra("exam_entity", appointId));
                break;
            case R.id.stv_he_report:
                // The report screen needs only the user id, which is why it is allowed before data
                // has loaded.
                ArmsUtils.startActivity(new Intent(this, HealthQuestionWatchActivity.class).putExtra("entity",userId));
                break;
            case R.id.tv_submit:
                // Registration is checked before the assessment, so when both are missing only the
                // registration message is shown.
                if(!mAssesmentEntity.isRegister) {
                    showMessage("您还未完成数据登记");
                    return;
                }
                if(!mAssesmentEntity.isAssessment){
                    showMessage("您还未完成健康评估");
                    return;
                }
                // healthSubmit runs only from the confirm button; cancelling leaves the state as
                // it is.
                new TipsDialog.Builder(this)
                        .setContent("是否确认提交健康评估")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", (dialog) -> healthSubmit())
                        .create()
                        .show();
                break;
        }
    }

    /**
     * On success it reloads through requestData, so the new flags are rendered and the button is
     * hidden if isCommit now holds.
     */
    private void healthSubmit() {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiUserService.class)
                .submitExamUser(appointId, userId)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onSuccess(Boolean b) {
                        RxToast.success("提交成功");
                        requestData();
                    }
                });
    }



}
