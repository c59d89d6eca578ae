/*
 * Holds one of the doctor's patients as parsed from JSON and adapts it for display and instant
 * messaging. It gives the age as text, a default avatar when no image path is set, and a Rong IM
 * UserInfo built from the user id, the name and the full image url.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.api.Api;

import io.rong.imlib.model.UserInfo;

/**
 * Description:我的病人
 */

public class PatientEntity {

    @SerializedName("careNumber")
    public String cardNo;
    public String patientId;
    @SerializedName("idNumber")
    public String idCardNo;
    public String userId;
    public int age;
    @SerializedName("patientName")
    public String fullName;
    @SerializedName("fileUrl")
    public String headImage;
    public int gender;
    @SerializedName("organizationName")
    public String entityName;
    @SerializedName("endTime")
    public String effectTo;
    @SerializedName("imId")
    public String rongId;

    public String getAge() {

        return String.valueOf(age);
    }

    public String getIDCard() {

        return idCardNo;
    }

    public boolean isMale() {

        return gender == 0;
    }

    /**
     * Returns the default avatar resource id, an Integer, when headImage is null or empty, and
     * otherwise the full url String. The return type is therefore Object.
     */
    public Object getImageUrl() {

        return TextUtils.isEmpty(headImage) ? R.mipmap.ic_def_avatar : Api.getImgUrl(headImage);
    }


    /**
     * Uses userId, not patientId or rongId, as the IM user id, and builds the avatar uri even when
     * headImage is empty.
     */
    public UserInfo getIMUserInfo(){

        return new UserInfo(userId,fullName, Uri.parse(Api.getImgUrl(headImage)));
    }
}
