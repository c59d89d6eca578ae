/*
 * Holds one traditional report from JSON with two nested lists: physical projects with text
 * conclusions, and abnormal projects grouped by name. ProjectWrapper and PhysicsProjectInner
 * report item types 1 and 2, so a multi-type adapter holding both can bind them to different
 * layouts. Accessors supply the shown report number, a fixed order label and per-row icons.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.R;

import java.util.List;

public class TraditionalReportEntity {

    public String reportId;
    public int type;
    public String createTime;
    public int age;
    public int customerGender;
    @SerializedName("headUrl")
    public String headImage;
    public String customerName;
    public String orgName;

    @SerializedName("APPBARCODE")
    public String reportBarCode;        // 条形码
    @SerializedName("reportNo")
    public String reportNoDisplay;      // 检验编码

    @SerializedName("readStatus")
    public int status;
    public String projectName;

    @SerializedName("physicsProjects")
    public List<PhysicsProjectInner> physicsProjects;

    // 异常信息
    @SerializedName("abnormalProjects")
    public List<ProjectWrapper> reportAbnormalList;


    /**
     * Uses the bar code unless it is null or empty, in which case the report number is used.
     */
    public String getReportNo() {
        return TextUtils.isEmpty(reportBarCode) ? reportNoDisplay : reportBarCode;
    }

    public String getOrderType() {
        return "常规体检";
    }


    public static class ProjectWrapper implements MultiItemEntity {

        public String projectName;

        @SerializedName("targets")
        public List<ReportAbnormalInner> abnormalList;

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public static class ReportAbnormalInner {
        public String indexProject;
        public String results;
        public String reference;
        public String tips;

        /**
         * Case-insensitive match on tips, as in ReportAbnormalEntity: "H" gives the red icon, "L"
         * the green one, and anything else, null included, gives 0.
         */
        public int getResultRes() {
            if ("H".equalsIgnoreCase(tips)) {
                return R.mipmap.ic_grow_red;
            }
            if ("L".equalsIgnoreCase(tips)) {
                return R.mipmap.ic_down_green;
            }
            return 0;
        }
    }

    public static class PhysicsProjectInner implements MultiItemEntity {

        public String projectName;  // 项目名
        public String projectCode;
        public String conclusion;   // 结论
        public String movieSee;     // 影像所见

        /**
         * Replaces each literal run of the text "//r//n//r//n" with one newline; actual
         * carriage-return characters are left as they are. Null or empty text gives an empty
         * string.
         */
        public String getMovieSee() {
            if (!TextUtils.isEmpty(movieSee)) {
                return movieSee.replace("//r//n//r//n", "\n");
            }
            return "";
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
