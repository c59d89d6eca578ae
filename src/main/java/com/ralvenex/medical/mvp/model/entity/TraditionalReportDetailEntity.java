/*
 * Holds a traditional report's detail from JSON, with the projects key mapped to reportResult;
 * isMale treats customerGender 0 as male.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TraditionalReportDetailEntity {

    public String reportId;
    public String reportNo;
    public String createTime;
    public int customerGender;
    public int customerAge;
    public String customerName;
    public String examineProject;
    public String orgName;
    public String productCode;
    public String checkResult;
    public String advise;

    @SerializedName("headUrl")
    public String headUrl;

    @SerializedName("projects")
    public List<TraditionalProjectEntity> reportResult;

    /**
     * Any nonzero customerGender makes this false.
     */
    public boolean isMale() {
        return customerGender == 0;
    }
}
