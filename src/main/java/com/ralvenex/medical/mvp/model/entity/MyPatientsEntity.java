/*
 * Holds one patient of the patient list, mapping server keys to local names. It derives gender
 * text, a full image url and an end date that is never null.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.mvp.model.api.Api;

import java.io.Serializable;

public class MyPatientsEntity implements Serializable {

    private int status;

    @SerializedName("patientId")
    public String userId;

    @SerializedName("age")
    public int userAge;

    @SerializedName("endTime")
    public String effectTo;

    @SerializedName("patientName")
    public String fullName;

    @SerializedName("fileUrl")
    public String headImage;

    public int gender;
    public int isOrganization;

    @SerializedName("organizationName")
    public String entityName;

    public String recordId;

    /**
     * Gender 0 is male; every other value, 1 included, is shown as female.
     */
    public String getMale() {

        return gender == 0 ? "男" : "女";
    }

    /**
     * Builds the full url from the stored path through the API helper.
     */
    public String getImageUrl() {

        return Api.getImgUrl(headImage);
    }

    public boolean isMale() {

        return gender == 0;
    }

    /**
     * A missing endTime returns an empty string instead of null.
     */
    public String getEffectTo() {

        if (effectTo == null) {

            return "";
        }
        return effectTo;
    }
}
