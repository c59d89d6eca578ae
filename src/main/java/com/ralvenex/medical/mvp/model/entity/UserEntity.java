/*
 * Holds the signed-in doctor or nurse profile decoded from JSON, with many keys renamed onto
 * fields, plus IM credentials. Most accessors return a field as is. The rest derive values: token
 * presence, gender, a masked phone, a string age, a Rong UserInfo and the doctor flag.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.mvp.model.api.Api;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;

import me.common.utils.DataUtils;
import me.common.utils.RegUtils;

/**
 * 个人信息(医生，护士公用)
 */

public class UserEntity implements Serializable {

    public String id;
    @SerializedName("auditStatus")
    public int attestateStatus;
    public String auditReason;          // 拒绝理由
    public String userId;               // 包含 医生 护士
    public String token;
    public String creationTime;

    public int age;
    public String deptId;

    @SerializedName("remainingSum")
    public double  balance;
    @SerializedName("starLevel")
    public float   score;
    public String alipayAccount;
    @SerializedName("phone")
    public String cellphoneNo;
    @SerializedName("idNumber")
    public String idCardNo;
    @SerializedName("setPassWord")
    public boolean hasPassword;
    @SerializedName("type")
    public int doctorOrNurse;           // 1： 医生

    @SerializedName("orgName")
    public String organization;
    public String sex;
    @SerializedName("name")
    public String fullName;
    @SerializedName("organization")
    public String orgId;

    @SerializedName("headUrl")
    public String headImage;

    @SerializedName("titleName")
    public String jobTitle;

    @SerializedName("deptName")
    public String depart;


    // im
    @SerializedName("imToken")
    public String rongToken;
    @SerializedName("imId")
    public String rongId;

    /**
     * False for a null or empty token.
     */
    public boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * An explicit sex wins, and only "0" counts as male. With no sex, a missing ID number also
     * counts as male; otherwise the gender that RegUtils.getGenderByCard reads from the ID number
     * decides, with 0 meaning male.
     */
    public boolean isMale() {
        if (!TextUtils.isEmpty(sex)) {
            return "0".equals(sex);
        }
        return TextUtils.isEmpty(idCardNo) || RegUtils.getGenderByCard(idCardNo) == 0;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public String getNickName() {
        return fullName;
    }

    public String getAge() {
        return String.valueOf(age);
    }

    public String getIDCard() {
        return idCardNo;
    }

    public float getScore() {
        return score;
    }

    public String getName() {
        return fullName;
    }

    public String getNo() {
        return userId;
    }

    public String getSiName() {
        return organization;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getDuties() {
        return jobTitle;
    }

    /**
     * Masks the phone through DataUtils.hideMobilePhone4, where the masking format is decided.
     */
    public String getHidePhone() {
        return DataUtils.hideMobilePhone4(cellphoneNo);
    }

    public String getDepartmentName() {
        return depart;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Uses userId, not rongId, as the IM user id, with fullName as the display name and the avatar
     * URL from Api.getImgUrl.
     */
    public UserInfo getIMUserInfo() {
        return new UserInfo(userId, getNickName(), Uri.parse(Api.getImgUrl(headImage)));
    }


    /**
     * Only type 1 is a doctor; any other value reads as not a doctor.
     */
    public boolean isDoctor() {
        return doctorOrNurse == 1;
    }
}
