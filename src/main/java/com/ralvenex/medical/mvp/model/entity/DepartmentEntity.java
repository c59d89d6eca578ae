package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Holds an institution's profile, coordinates, address and contact data. Gson renames JSON keys
 * such as id, phone, provinceName and intro onto these field names.
 */
public class DepartmentEntity implements Serializable {

    @SerializedName("id")
    public String institutionId;
    public String name;
    public double latitude;
    public double longitude;
    @SerializedName("phone")
    public String telNo1;
    @SerializedName("provinceName")
    public String province;
    @SerializedName("cityName")
    public String city;
    @SerializedName("countyName")
    public String district;
    public String address;
    public String level;
    @SerializedName("number")
    public int apNumber;
    public String specialLabel;
    @SerializedName("intro")
    public String content;
    public String images;

    public double distance;

    public String[] getSpecialLabel() {
        // Splits on the ideographic comma 、, so A、B gives two labels. A null or empty string
        // returns null rather than an empty array, so callers must check for null.
        return !TextUtils.isEmpty(specialLabel) ? specialLabel.split("、") : null;
    }
}
