/*
 * Holds one intervention record parsed from JSON and turns its numeric status, transfer-status and
 * reminder codes into display text or a flag.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class InterveneEntity {

    public String createTime;
    public String id;
    public int status;
    public String signId;
    @SerializedName("icon")
    public String headUrl;
    public String name;
    public int age;
    public int gender;
    public int transformStatus;

    public int isReminded;
    public String inspectTime;
    public String project;

    /**
     * Codes 1 to 4 map to completed, not completed, awaiting referral and referral completed. Any
     * other code gives an empty string.
     */
    public String getStatus() {

        switch (status) {

            case 1:
                return "已完成";

            case 2:
                return "未完成";

            case 3:
                return "待转诊";

            case 4:
                return "转诊已完成";
        }
        return "";
    }

    /**
     * Codes 1 to 3 map to recheck, advance and referral. Any other code, including 0 from a
     * missing field, gives an empty string.
     */
    public String getTransformStatus() {

        switch (transformStatus) {

            case 1:
                return "复查";
            case 2:
                return "进阶";
            case 3:
                return "转诊";
        }

        return "";
    }

    /**
     * Only the value 2 enables the reminder, so 0 from a missing field counts as disabled.
     */
    public boolean isRemindEnable() {

        return isReminded == 2;
    }
}
