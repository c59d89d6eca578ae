/*
 * Shows one patient's profile. initData reads an id from the launch intent and asks DataManager
 * for that patient's info. The callback then fills the avatar, name, age, company and card fields,
 * whose views are assigned by AcceptPatientsActivity_ViewBinding.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;

import me.common.widget.CircleImageView;

public class AcceptPatientsActivity extends BaseSupportActivity {

    TextView tvAcceptPatients;
    CircleImageView civAvatar;
    TextView tvNick;
    TextView tvMaleAge;
    TextView tvCompanyName;
    KeyValueView kvIdCard;
    KeyValueView kvSocialCard;
    KeyValueView kvServiceDue;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_accept_patients;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id travels under the extra key "exam_entity"; if the extra is absent this is null
        // and is passed on to getPatientUserInfo as is.
        String accountId = getIntent().getStringExtra("exam_entity");
        DataManager.get().getPatientUserInfo(accountId, patient -> {
            Glide.with(civAvatar)
                    .load(Api.getImgUrl(patient.headImage))
                    .apply(RequestOptionsManager.getAvatarOptions())
                    .into(civAvatar);
            tvNick.setText(patient.fullName);
            tvMaleAge.setText(patient.getAge());
            // The selected state is set for patients who are not male, so the same TextView
            // carries both the age text and a gender state.
            tvMaleAge.setSelected(!patient.isMale());

            // The company row is hidden when entityName is null or empty, rather than left showing
            // an empty label.
            if (!TextUtils.isEmpty(patient.entityName)) {
                tvCompanyName.setVisibility(View.VISIBLE);
                tvCompanyName.setText(patient.entityName);
            } else {
                tvCompanyName.setVisibility(View.GONE);
            }

            kvIdCard.setValueText(patient.idCardNo);
            kvSocialCard.setValueText(patient.cardNo);
            kvServiceDue.setValueText(patient.effectTo);
        });
    }

    /**
     * Click handler wired to tvAcceptPatients by the view binding; navigation is delegated to
     * RouterUtils.
     */
    public void onViewClicked() {
        RouterUtils.startAcceptPatientsActivity();
    }
}
