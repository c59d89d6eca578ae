/*
 * Groups an inspection's category and dates with its project results, which Gson reads from the
 * JSON key projects.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InspectionDetailEntity {
    public String inspectCategory;
    public String inspectDate;
    public String createDate;
    @SerializedName("projects")
    public List<ReportAbnormalEntity> reportClinicList;
}
