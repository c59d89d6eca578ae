/*
 * Serializable registration body whose Gson keys come from the annotations rather than the field
 * names, so renaming a field does not change the JSON.
 */
package com.ralvenex.medical.mvp.model.api.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterTypeRequest implements Serializable {
    /**
     * 1 医生 2 护士 3 治疗师
     */
    @SerializedName("type")
    public int identification;

    /**
     * 姓名
     */
    @SerializedName("name")
    public String fullName;

    /**
     * 身份证
     */
    @SerializedName("idNumber")
    public String idCardNo;

    /**
     * 所属医院
     */
    @SerializedName("organization")
    public String belongHospital;

    /**
     * 所属科室
     */
    @SerializedName("deptId")
    public String belongOffice;

    /**
     * 职称
     */
    @SerializedName("titleStr")
    public String jobTitle;

    /**
     * 个人简介
     */
    @SerializedName("content")
    public String introductions;

    /**
     * 执业资格证
     */
    @SerializedName("qualificationsFileIds")
    public String qualificationImgs;

    /**
     * Has no SerializedName, so Gson writes it under its own field name, idNumberFileIds.
     */
    public String idNumberFileIds;
}
