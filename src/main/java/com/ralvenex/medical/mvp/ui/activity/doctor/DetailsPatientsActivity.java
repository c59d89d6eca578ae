/*
 * Patient detail screen. initData takes the patient id from the intent and sets up a list of
 * intervene reminders. requestData then makes two independent calls: one fills the profile header
 * through DataManager, the other loads the reminder list through ApiStepService. The profile is
 * kept in fields because onViewClicked needs it to open the chat, questionnaire, assessment and
 * family screens. Each reminder row can send a reminder, and tapping a row opens its detail.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.InterveneEntity;
import com.ralvenex.medical.mvp.model.entity.PatientEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.EndOffsetItemDecoration;

import io.rong.imkit.RongIM;

import java.util.List;

import me.common.widget.CircleImageView;

public class DetailsPatientsActivity extends BaseSupportActivity {

    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvExamNum;
    TextView tvCompany;
    KeyValueView kvIdCard;
    KeyValueView kvSocialCard;
    KeyValueView kvEffectTime;
    RecyclerView rcvInterveneReminder;
    /**
     * Patient id from the "details_patients" extra; used by both requests and passed to the
     * history screen.
     */
    private String userId;
    /**
     * Null until the profile callback runs; onViewClicked checks it before use.
     */
    private PatientEntity myPatientsEntity;
    /**
     * Id card number cached from the profile for the health-file screen; null before the profile
     * loads.
     */
    private String iDCard;
    private BaseQuickAdapter<InterveneEntity, ViewHelper> interveneAdapter;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_details_patients;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("details_patients");
        rcvInterveneReminder.setLayoutManager(new LinearLayoutManager(this));
        rcvInterveneReminder.addItemDecoration(new EndOffsetItemDecoration(20));
        interveneAdapter = new BaseQuickAdapter<InterveneEntity, ViewHelper>(R.layout.item_intervene_reminder) {
            @Override
            protected void convert(ViewHelper helper, InterveneEntity item) {

                CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
                GlideArms.with(DetailsPatientsActivity.this)
                        .load(item.headUrl)
                        .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                        .into(civAvatar);

                // The status label text and the raw status both go to the row's key/value view.
                helper.setKvKeyValue(R.id.tv_sick_name, item.getTransformStatus(),item.getStatus());
                helper.setKvValue(R.id.kv_intervene_time,item.inspectTime);
                helper.setKvValue(R.id.kv_inspection_project,item.project);
                helper.setText(R.id.tv_male_age, String.valueOf(item.age));
                // Gender 0 leaves the age label unselected; any other value selects it.
                helper.setSelected(R.id.tv_male_age, item.gender != 0);
                helper.setText(R.id.tv_name,item.name);

                helper.setVisible(R.id.tv_action_reminder, true);
                View actionReminder = helper.getView(R.id.tv_action_reminder);
                // The reminder button starts disabled for items whose isRemindEnable is false.
                actionReminder.setEnabled(item.isRemindEnable());
                actionReminder.setOnClickListener(v -> {
                    // Only a successful reminder changes state: isReminded is set to 1 on the item
                    // itself, not just on the row's view, and the button is disabled. A failure
                    // leaves the button enabled for another try.
                    DataManager.get().reminderIntervene(item.id, isSuccess -> {
                        if (isSuccess) {
                            item.isReminded = 1;
                            actionReminder.setEnabled(false);
                        }
                    });
                });

            }
        };
        // Binding to the RecyclerView here also sets this adapter on it.
        interveneAdapter.bindToRecyclerView(rcvInterveneReminder);

        // A row tap opens InterveneDetailActivity with the item's id under "entity".
        interveneAdapter.setOnItemClickListener((adapter, view, position) -> {
            InterveneEntity item = interveneAdapter.getItem(position);
            ArmsUtils.startActivity(new Intent(this,InterveneDetailActivity.class)
            .putExtra("entity",item.id));
        });
    }

    /**
     * Relies on userId set in initData. The two requests below run independently, so the header
     * and the list can fill in either order, and one failing does not stop the other.
     */
    @Override
    protected void requestData() {
        DataManager.get().getPatientUserInfo(userId,entity->{
            // Stored first so the click handlers can use it once the header is filled.
            this.myPatientsEntity =entity;
            GlideArms.with(this)
                    .load(entity.getImageUrl())
                    .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                    .into(civAvatar);

            tvNick.setText(entity.fullName);
            // Hidden when entityName is empty; the text is set either way.
            tvCompany.setVisibility(TextUtils.isEmpty(entity.entityName) ? View.GONE : View.VISIBLE);
            tvCompany.setText(entity.entityName);
            tvMaleAge.setSelected(!entity.isMale());
            tvMaleAge.setText(entity.getAge());
            kvEffectTime.setValueText(entity.effectTo);
            iDCard = entity.idCardNo;
            kvIdCard.setValueText(iDCard);
            kvSocialCard.setValueText(entity.cardNo);
        });

        ApiStepService apiAssistantService = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiStepService.class);
        // Loads intervene data for this patient with the fixed first argument 1; the result
        // replaces the whole list, so an empty result clears it.
        apiAssistantService.getInterveneData(1, userId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<List<InterveneEntity>>(getErrorHandler()) {
                    @Override
                    public void onSuccess( List<InterveneEntity> data) {
                        interveneAdapter.setNewData(data);
                    }
                });

    }

    public void onViewClicked(View view) {
        // Without a loaded profile, only the history and health-file buttons go on, since they use
        // userId and iDCard rather than myPatientsEntity; every other case dereferences
        // myPatientsEntity.
        if (myPatientsEntity == null && view.getId() != R.id.tv_history_intervene
                && view.getId() != R.id.tv_container_health) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sms_details:
                //发消息
                RongIM.getInstance().startPrivateChat(this,myPatientsEntity.rongId, myPatientsEntity.fullName);
                break;
            case R.id.tv_history_intervene:
                //干预历史
                Intent intent=new Intent(this,InterveneHistoryActivity.class);
                // The history screen gets the intent's patient id, not the profile's userId.
                intent.putExtra("entity",userId);
                ArmsUtils.startActivity(intent);
                break;
            case R.id.tv_health_question:

                ArmsUtils.startActivity(new Intent(this,HealthQuestionWatchActivity.class)
                .putExtra("entity",myPatientsEntity.userId));
                //健康问题

                break;
            case R.id.tv_dp_health:
                ArmsUtils.startActivity(new Intent(this,HealthAssessRecordActivity.class)
                        .putExtra("entity",myPatientsEntity.userId));
                //健康评估记录
                break;
            case R.id.tv_dp_fam:
                //家庭成员
                RouterUtils.startPatientsKinsfolkActivity(myPatientsEntity.userId);
                break;
            case R.id.tv_container_health:
                //健康档案
                RouterUtils.startHealthFileActivity(iDCard);
                break;
        }
    }
}
