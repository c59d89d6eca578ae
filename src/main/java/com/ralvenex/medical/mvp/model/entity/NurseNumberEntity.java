/*
 * Holds a nurse's order counts as parsed from JSON and exposes the next-week scheduling flag in
 * inverted form.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Description:护士接单数量
 */

public class NurseNumberEntity {

    @SerializedName("noServiceNum")
    public int unAppointmentNumber;//待预约
    @SerializedName("sendNum")
    public int unUpDoorNumber;//待上门
    @SerializedName("todayNoServiceNum")
    public int unscrambleNumber;//待抢单
    @SerializedName("todayTotalNum")
    public int sumNumber;//总计
    @SerializedName("weekTotalNum")
    public int unPatientNumber;//服务患者

    public int notReceivedNum;//未称重收样

    @SerializedName("nextWeekFlag")
    public boolean hasWorkNextWeek;//预约排班标记

    /**
     * True when nextWeekFlag is false or missing, because a missing boolean stays false after
     * parsing.
     */
    public boolean isShouldNextWeek(){

        return !hasWorkNextWeek;
    }
}
