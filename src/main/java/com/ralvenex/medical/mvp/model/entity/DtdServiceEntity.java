/*
 * Summarizes one appointment for a list row, mapping JSON keys such as id, customerName and
 * detailAddress onto local names. mDistance has no @SerializedName, so Gson fills it only from a
 * key named mDistance.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DtdServiceEntity implements Serializable {
    @SerializedName("id")
    public String appointId;
    public int status;
    @SerializedName("customerName")
    public String fullName;
    @SerializedName("phoneNumber")
    public String cellphoneNo;
    public int gender;
    @SerializedName("personAge")
    public int userAge;
    public String totalQty;
    @SerializedName("personIcon")
    public String headImage;
    @SerializedName("appointmentTime")
    public String appointDate;
    @SerializedName("detailAddress")
    public String address;

    public String mDistance;

    public boolean isMale() {
        // Gender 0 reads as male.
        return gender == 0;
    }
}
