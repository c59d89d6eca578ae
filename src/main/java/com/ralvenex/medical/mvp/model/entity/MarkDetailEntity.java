/*
 * Holds the detail of a marked patient: user info, sign state, a report list and a nested object
 * of three mark flags. Each helper turns one of those codes into a boolean by comparing it with a
 * single accepted value.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * desc:标记重点病患用户信息
 */
public class MarkDetailEntity {

    /**
     * One report of the list, whose id is read from the healthReportId key.
     */
    public static class ReportInner {
        public String createTime;
        @SerializedName("healthReportId")
        public String reportId;
        public String reportName;
        public String reportNo;
        public String signId;
        public int reportType;  // 1(进阶),2(不进阶)

    }

    /**
     * Three mark flags read from the short keys nz, gz and gw. Each helper below treats only the
     * value 1 as marked.
     */
    private static class StatusInner {
        @SerializedName("nz")
        public int impression;
        @SerializedName("gz")
        public int follow;
        @SerializedName("gw")
        public int highRisk;
    }

    public static class UserInner {
        public String orgId;
        public String orgName;
        public String userName;
        public String headUrl;
        public int age;
        public int sex;
        public String createTime;

    }

    public UserInner userInfo;

    @SerializedName("signState")
    public int status; // (1 待确认 2 已通过 3 未通过)
    public List<ReportInner> reportList;

    public StatusInner healthyStatus;

    /**
     * Needs healthyStatus to be present in the response, as the next two helpers do. If it is
     * absent, reading its field throws NullPointerException.
     */
    public boolean isImpressionMark(){

        return healthyStatus.impression == 1;
    }

    public boolean isFollowMark(){


        return healthyStatus.follow == 1;
    }

    public boolean isHighRiskMark(){


        return healthyStatus.highRisk == 1;
    }

    /**
     * Only sign state 2 counts as confirmed. States 1 and 3, and 0 from a missing field, give
     * false.
     */
    public boolean isConfirmMark(){

        return status==2;
    }
}
