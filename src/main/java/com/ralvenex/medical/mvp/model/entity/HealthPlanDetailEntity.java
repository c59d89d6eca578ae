/*
 * Holds one health plan item with its projects and an optional referral. It turns the int codes
 * status and transformStatus into label strings and colors for display. Unknown codes give an
 * empty string or color 0. A null referralInfo yields empty strings rather than throwing.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthPlanDetailEntity {
    public String id;
    public String signId;
    public String diseaseName;
    public String content;
    public String project;
    public int status;
    //   1-复查 2-进阶 3-转诊
    public int transformStatus;

    public List<ProjectInner> projectList;
    public ReferInner referralInfo;


    public String getStatusStr() {
        // Codes 1 and 4 share the same label, 2 and 3 each have their own, and any other code
        // gives an empty string.
        switch (status) {
            case 1:
            case 4:
                return "已完成";
            case 2:
                return "未完成";
            case 3:
                return "待转诊";
            default:
                return "";
        }
    }

    public String getTransformStatus() {
        switch (transformStatus) {
            case 1:
                return "复查";
            case 2:
                return "进阶";
            case 3:
                return "转诊";
            default:
                return "";
        }
    }

    public int getTransformColor() {
        // Returns opaque ARGB colors that pair with the transformStatus labels above. The default
        // 0 is fully transparent, so an unknown status draws no color.
        switch (transformStatus) {
            case 1:
                return 0xff238ceb;
            case 2:
                return 0xffffc107;
            case 3:
                return 0xffff5c4f;
            default:
                return 0;
        }
    }

    public String getReferType() {
        // This only guards against a missing referral: a present referral with a null referralType
        // still returns null.
        return referralInfo == null ? "" : referralInfo.referralType;
    }

    public String getReferId() {
        // Returns the referral's linked intervention id, which comes from the key
        // referralInterventionId.
        return referralInfo == null ? "" : referralInfo.interventionId;
    }

    public static class ProjectInner {
        public int projectId;
        public String checkProject;
        public double amount;
        public int checkStatus;
        public String appointmentTime;
        public String checkTime;
        public String appointmentOrg;
        public String interventionId;

        public String inspectTime;
        public String doctor;
        public String reportNo;

        @SerializedName("reportUrl")
        public String fileUrl;

        public int orderStatus;

        public String orderId;
        public String reportId;

        public String getInspectTime() {
            // A null or empty inspectTime is replaced by a fixed fallback label, so the time is
            // not shown blank.
            return TextUtils.isEmpty(inspectTime) ? "及时检查" : inspectTime;
        }
    }

    public static class ReferInner {
        public String referralTime;
        public String referralDoctor;
        public int referralStatus;
        @SerializedName("referralInterventionId")
        public String interventionId; //关联的随访/复查id
        public String referralType;
        public String orgName;
    }
}
