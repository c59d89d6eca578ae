/*
 * Serializable holder for one nurse order in a list: patient, appointment date, address, distance,
 * fee and phone. Server keys are mapped to local field names.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:护士接单列表
 */

public class NurseOrderListEntity implements Serializable {

    @SerializedName("memsNurseServiceId")
    public String serviceId;
    @SerializedName("personName")
    public String name;
    @SerializedName("cmmsAppointmentDate")
    public String appointmentDate;
    @SerializedName("fileUrl")
    public String headImg;
    public String mDistance;
    public String address;
    public int age;
    public String icon;
    public int gender;
    @SerializedName("money")
    public double amount;
    public String phoneNumber;

    /**
     * Gender 0 is male, and any other value is treated as not male.
     */
    public boolean isMale(){

        return gender==0;
    }

}
