/*
 * Describes one person attached to an appointment and exposes avatar, name, age, id and card
 * number through getters over renamed JSON fields.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.common.utils.DataUtils;

public class DtdServiceUserEntity implements Serializable {
    public int age;
    public String careNumber;
    @SerializedName("name")
    public String fullName;
    @SerializedName("idNumber")
    public String ubIdCardNo;
    @SerializedName("gender")
    public int ubGender;
    @SerializedName("icon")
    public String headImg;
    public String orgName;
    public int isOrgPerson;
    public String userId;
    public String remark;

    public String getAvatar() {
        return headImg;
    }

    public String getName() {
        return fullName;
    }

    public boolean isSelf() {
        // isOrgPerson equal to 1 marks the person as self; other values do not.
        return isOrgPerson == 1;
    }

    public boolean isMale() {
        return ubGender == 0;
    }

    public String getAge() {
        // Age is an int, so a missing age shows as 0 rather than empty text.
        return String.valueOf(age);
    }

    public String getIdCardNo() {
        // Returns the card number after DataUtils.formatCard, not the raw ubIdCardNo.
        return DataUtils.formatCard(ubIdCardNo);
    }

    public String getId() {
        // The id returned here is the string userId.
        return userId;
    }
}
