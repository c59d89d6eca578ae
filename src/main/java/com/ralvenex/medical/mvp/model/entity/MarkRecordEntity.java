/*
 * One mark record holding a health-status code, proposal text, disease name and the list of
 * abnormal projects.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.util.List;

public class MarkRecordEntity {

    public int healthyStatus;
    public String proposalContent;
    public String createTime;
    public String diseaseName;

    public String id;

    public List<ProjectEntity> abnormalProjectList;

    /**
     * Codes 1 to 4 map to high risk, suspected diagnosis, healthy and attention. Other codes give
     * an empty string.
     */
    public String getHealthy() {

        switch (healthyStatus) {

            case 1:
                return "高危";

            case 2:
                return "拟诊";

            case 3:
                return "健康";
            case 4:
                return "关注";
        }
        return "";
    }

    /**
     * Codes 1, 2 and 3 give indexes 0, 1 and 2. Code 4 is sent to -1 instead of 3, and a missing
     * code 0 also gives 0 - 1 = -1.
     */
    public int getHealthyIndex() {

        if (healthyStatus == 4) {

            return -1;
        }
        return healthyStatus - 1;
    }

}
