/*
 * Shows each service person on an order's details: their name with a gender icon, organisation or
 * relative label, relation and age, ID and social card numbers. Each row has a button that opens
 * that person's health assessment under the appointment set through setAppointmentId.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.widget.TextView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.entity.DtdServiceUserEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.ViewHelper;

/**
 * 订单详情 - 服务人
 */

public class DetailsServiceAdapter extends BaseGuideAdapter<DtdServiceUserEntity, ViewHelper> {

    /**
     * Passed with every assessment launch; it stays null unless setAppointmentId is called before
     * a button is tapped.
     */
    private String appointmentId;

    public DetailsServiceAdapter() {
        super(R.layout.item_details_service);
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    @Override
    protected void convert(ViewHelper helper, DtdServiceUserEntity item) {
        helper.setText(R.id.tv_name, item.fullName);
        // Anyone who is not the person themselves gets a fixed relative label in place of an
        // organisation name.
        helper.setText(R.id.tv_company_name, item.isSelf() ? item.orgName : "企业亲属");
        String ageSex = String.format("年龄：" + item.getAge());
        ((TextView) helper.getView(R.id.tv_name)).setCompoundDrawablesWithIntrinsicBounds(
                item.isMale() ? R.mipmap.ic_whiet_male : R.mipmap.ic_whiet_female, 0, 0, 0);
        // The key shows a fixed self label for the person themselves and the person's remark
        // otherwise, with the age text as the value.
        helper.setKeyValue(R.id.mtv_company_service, item.isSelf() ? "本人" : item.remark, ageSex);
        helper.setKvValue(R.id.kv_id_card, item.getIdCardNo());
        helper.setKvValue(R.id.kv_social_card, item.careNumber);
        helper.getView(R.id.tv_health_btn).setOnClickListener(view -> {
            RouterUtils.startHealthAssessNewActivity(item.getId(),appointmentId);
        });
    }
}
