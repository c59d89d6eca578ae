/*
 * Serializable holder of a marked patient's user info and report list. It has the same shape as
 * those parts of the mark detail, but carries no sign state or mark flags.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * desc:标记重点病患用户信息
 */
public class MarkReportEntity implements Serializable {

    /**
     * Report item whose id is read from the healthReportId key.
     */
    public static class ReportInner {
        public String createTime;
        @SerializedName("healthReportId")
        public String reportId;
        public String reportName;
        public String reportNo;
        public String signId;
        public int reportType;  // 1(进阶),2(不进阶)

        /**
         * Only reportType 1 counts as advance. A value of 2, or any other value, gives false.
         */
        public boolean isAdvance() {

            return reportType == 1;
        }
    }


    /**
     * User summary that has no head-image url, unlike the user part of the mark detail.
     */
    public static class UserInner {
        public String orgId;
        public String orgName;
        public String userName;
        public int age;
        public int sex;
        public String createTime;
    }

    public UserInner userInfo;

    public List<ReportInner> reportList;

}
