/*
 * Holds one message parsed from JSON and, when asked, opens a screen chosen by its business type.
 * Type 4 opens the nurse order list, and type 7 passes businessId to the router. Type 19 opens the
 * doctor or nurse schedule according to the current user's role, and every other type does
 * nothing.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.mvp.ui.activity.nurse.NurseOrderListActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleDoctorActivity;
import com.ralvenex.medical.mvp.ui.activity.schedule.ScheduleNurseActivity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;

/**
 * Description:消息
 */

public class MessageEntity {

    @SerializedName("id")
    public int sysId;
    /**
     * The status key is stored here, and only the value 2 counts as read in isRead().
     */
    @SerializedName("status")
    public int isRead;
    public String content;
    @SerializedName("pubdate")
    public String creationTime;
    @SerializedName("businessType")
    public int businessCate;
    public String businessId;

    public void jumpDetail() {

        switch (businessCate) {

            //订单列表
            case 4:
                ArmsUtils.startActivity(NurseOrderListActivity.class);
                break;

            case 7:
                RouterUtils.startServiceActivity(businessId);
                break;

            //排班：医生或护士
            case 19:
                // Role 1 opens the doctor schedule and role 2 the nurse schedule. Any other role
                // leaves the message with no destination.
                if (UserUtils.getInstance().getDoctorOrNurse() == 1) {

                    ArmsUtils.startActivity(ScheduleDoctorActivity.class);
                } else if (UserUtils.getInstance().getDoctorOrNurse() == 2) {

                    ArmsUtils.startActivity(ScheduleNurseActivity.class);
                }
                break;
            default:
                break;
        }
    }

    public boolean isRead() {

        return isRead == 2;
    }
}
