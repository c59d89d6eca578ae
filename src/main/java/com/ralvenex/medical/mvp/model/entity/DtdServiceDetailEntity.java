/*
 * Describes one appointment in detail: the person's profile, a list of related users and the
 * address, mapped from person-prefixed JSON keys. Three helpers turn raw fields into booleans for
 * display.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DtdServiceDetailEntity implements Serializable {
    public String appointmentId;
    @SerializedName("personName")
    public String fullName;
    @SerializedName("personGender")
    public int gender;
    @SerializedName("time")
    public String appointDate;
    @SerializedName("personIcon")
    public String headImage;
    @SerializedName("personAge")
    public int userAge;
    @SerializedName("personPhone")
    public String cellphoneNo;
    @SerializedName("personIdNumber")
    public String idCard;
    @SerializedName("personList")
    public List<DtdServiceUserEntity> relations;
    public int isCheck;
    public String disposeTime;
    public String address;

    public boolean isMale() {
        return gender == 0;
    }

    public boolean isConfirm() {
        // Only isCheck equal to 1 means confirmed; 0 or any other value does not.
        return isCheck == 1;
    }

    public boolean isComplete() {
        // Completion depends on disposeTime alone. Any non-empty string counts as complete, and
        // null or empty counts as not complete.
        return !TextUtils.isEmpty(disposeTime);
    }
}
