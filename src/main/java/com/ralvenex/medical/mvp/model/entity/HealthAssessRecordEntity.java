package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describes one assessment record. submitTime is read from the JSON key data, and isCheck holds
 * local selection.
 */
public class HealthAssessRecordEntity implements Serializable {
    @SerializedName("data")
    public String submitTime;
    public String doctorName;
    public String logId;
    public String questionaryName;
    public boolean isCheck;
}
