/*
 * Body for an advance intervention submission, with defaults type 1 and interveneType 1. filter()
 * strips the per-project times when the request is an advance one before it is sent.
 */
package com.ralvenex.medical.mvp.model.api.request;

import java.io.Serializable;
import java.util.List;

public class RequestAdvanceMark implements Serializable {

    public String signId;
    public String abnormalProjectId;
    public String diseaseName;
    public String proposalContent;
    public int healthyStatus;//1： 恢复 2： 观察  3：复查 4：转诊 5：其他
    public int type = 1;//专家 1： 专家 2： 营养   3： 康复
    public int interveneType = 1;//1提前干预 2追踪干预 3转诊
    /**
     * 提前干预项  类似于 体检列表
     */
    public List<ProjectInner> signProjectList;

    public boolean isAdvance() {
        return interveneType == 1;
    }

    /**
     * When interveneType is 1, this blanks proposalTime on every project and returns the same
     * object for chaining; signProjectList must then be non-null, because the loop reads it
     * directly. With interveneType 2, the times are left untouched.
     */
    public RequestAdvanceMark filter() {
        if (isAdvance()) {
            for (RequestAdvanceMark.ProjectInner projectInner : signProjectList) {
                projectInner.proposalTime = null;
            }
        }
        return this;
    }

    public static class ProjectInner {
        /**
         * 指标名
         */
        public String projectName;
        public String proposalTime;

        public int projectIds;
    }
}
