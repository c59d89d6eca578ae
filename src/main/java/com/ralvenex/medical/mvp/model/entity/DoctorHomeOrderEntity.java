/*
 * Carries three int order counters, each filled by Gson from a differently named JSON key:
 * outpatient, notDone and total.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoctorHomeOrderEntity implements Serializable {
    //医生需要抢单的上门订单
    @SerializedName("outpatient")
    public int unscrambleNumber;
    //已接单还未完成的上门订单
    @SerializedName("notDone")
    public int unUpDoorNumber;
    //全部未确认预约的上门订单
    @SerializedName("total")
    public int unAppointmentNumber;
}
