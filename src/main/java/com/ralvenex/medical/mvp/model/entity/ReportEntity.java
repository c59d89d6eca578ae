/*
 * Holds one report list entry from JSON, with several fields renamed by SerializedName, and
 * derives display values from it: a category label, the project name, an image URL and a read
 * flag.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.mvp.model.api.Api;

import java.io.Serializable;

public class ReportEntity implements Serializable {

    public String reportId;
    public int reportCate;

    @SerializedName("createTime")
    public String creationTime;

    /**
     * Categories 1 and 2 map to fixed labels; any other value, including the default 0, returns
     * null.
     */
    public String getReportType() {
        switch (reportCate) {
            case 1:
                return "检验报告";
            case 2:
                return "影像报告";
        }
        return null;
    }


    // 用户
    @SerializedName("customerGender")
    public int gender;                  // 性别
    @SerializedName("customerName")
    public String fullName;             // 姓名
    public String headImage;            // 头像
    public String reviewNo;

    // 报告
    public String packageId;        // 套餐id
    @SerializedName("readStatus")
    public String status;           // 0/1
    @SerializedName("projectName")
    public String pname;            // 项目名字

    public String getProject() {
        return pname;
    }

    public String getImageUrl() {
        return Api.getImgUrl(headImage);
    }

    /**
     * True only for the exact string "1"; null, "0" or any other text reads as false.
     */
    public boolean isOver() {
        return "1".equals(status);
    }
}
