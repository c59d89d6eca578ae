/*
 * Holds the full detail of a read report as decoded from JSON, with nested lists of abnormal
 * projects, package projects and suggested follow-up checks. Accessors turn raw fields into
 * display text: the read flag, the report image URL, the order label, a joined suggestion string
 * and the number shown to the user. ProjectWrapper groups abnormal ReportAbnormalEntity rows under
 * a project name for a multi-type list.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.mvp.model.api.Api;

import java.util.List;

import me.common.utils.DataUtils;

public class ReportReadDetailEntity {

    public String reportId;
    public String orgName;
    public String createTime;
    @SerializedName("readStatus")
    public int status;

    public int age;
    public int customerGender;
    public String customerName;

    public String projectName;

    public int type;                // 0: 基础 1:进阶

    @SerializedName("APPBARCODE")
    public String reportBarCode; // 条形码
    @SerializedName("reportNo")
    public String reportNoDisplay; // 检验号

    public String fileUrl;
    @SerializedName("doctorProposal")
    public String suggestions;
    @SerializedName("headUrl")
    public String headImage;

    @SerializedName("abnormalProjects")
    public List<ProjectWrapper> reportAbnormalList;

    @SerializedName("examPackageDetailList")
    public List<ReportProjectEntity> reportResult;

    @SerializedName("checkForwards")
    public List<AdvanceSelfEntity> extensionSuggestionList;


    public boolean isOver() {
        return this.status == 1;
    }

    public String getReportImage() {
        return Api.getImgUrl(fileUrl);
    }

    public String getOrderType() {
        return type == 0 ? "基础检查" : "进阶检查";
    }

    /**
     * Appends each entry's display name followed by the separator, so the separator also ends the
     * text: entries A and B give "A、B、". A list that DataUtils.isEmpty treats as empty gives an
     * empty string.
     */
    public String getSuggestProject() { // 推荐项目
        if (DataUtils.isEmpty(extensionSuggestionList)) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        for (AdvanceSelfEntity entity : extensionSuggestionList) {
            builder.append(entity.getDisplayName());
            builder.append("、");
        }
        return builder.toString();
    }


    /**
     * Prefers the bar code and falls back to the report number only when the bar code is null or
     * empty.
     */
    public String getReportNo() {
        return TextUtils.isEmpty(reportBarCode) ? reportNoDisplay : reportBarCode;
    }

    public static class ProjectWrapper implements MultiItemEntity {

        public String projectName;

        @SerializedName("targets")
        public List<ReportAbnormalEntity> abnormalList;

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
