package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Holds a sample handover record; Gson maps fileUrl, headName and submitTime onto images,
 * handoverBy and handoverTime.
 */
public class ExamineUploadingEntity {
    public String organizationName;
    public String sampleCode;
    @SerializedName("fileUrl")
    public String images;
    @SerializedName("headName")
    public String handoverBy;
    @SerializedName("submitTime")
    public String handoverTime;
}
