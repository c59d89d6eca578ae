/*
 * Follow-up submission body whose status and intervention type are preset; it reuses
 * RequestAdvanceMark.ProjectInner for its project list.
 */
package com.ralvenex.medical.mvp.model.api.request;

import java.io.Serializable;
import java.util.List;

public class RequestFollowMark implements Serializable {
    public String signId;
    public String abnormalProjectId;
    public String proposalContent;
    public int type = 1;
    public int healthyStatus = 4;   //固定发送 转诊
    public int interveneType = 2;   //固定追踪干预  2
    public List<RequestAdvanceMark.ProjectInner> signProjectList;
}
