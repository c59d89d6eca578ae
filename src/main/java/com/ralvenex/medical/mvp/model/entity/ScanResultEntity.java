/*
 * Holds the person data returned by a scan lookup, renaming JSON keys such as personName and
 * idNumber onto fields.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScanResultEntity implements Serializable {

    public int age;
    public int gender;              // 0 男

    @SerializedName("cmmsAppointmentDate")
    public String appointDate;
    @SerializedName("personName")
    public String fullName;
    @SerializedName("headUrl")
    public String headImage;
    @SerializedName("idNumber")
    public String idCardNo;
    @SerializedName("phoneNumber")
    public String cellphoneNo;
    public String address;

    public String appointId;        // 邀约id

    /**
     * Any nonzero gender, not just 1, makes this false.
     */
    public boolean isMale() {
        return gender == 0;
    }
}
