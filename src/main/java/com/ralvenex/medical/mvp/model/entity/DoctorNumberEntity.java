/*
 * Bundles a doctor's int dashboard counters, most filled from renamed JSON keys, plus a next-week
 * flag read from nextWeekFlag.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorNumberEntity implements Serializable {
    //医生需要抢听的在线咨询
    @SerializedName("noReadNum")
    public int unscrambleNumber;
    //全部预约
    @SerializedName("todayNum")
    public int unAppointmentNumber;
    //未上门
    @SerializedName("noGoNum")
    public int unUpDoorNumber;
    //未回访 咨询留言病人回访
    public int notRemindNum;
    //患者确认提醒
    @SerializedName("noConfirmNum")
    public int unPatientNumber;

    public int patientNum;

    @SerializedName("nextWeekFlag")
    public boolean hasWorkNextWeek;

    /**
     * Inverts the flag, so it returns true when the JSON sends false or leaves the key out,
     * because a missing boolean stays false.
     */
    public boolean isShouldNextWeek() {
        return !hasWorkNextWeek;
    }
}
