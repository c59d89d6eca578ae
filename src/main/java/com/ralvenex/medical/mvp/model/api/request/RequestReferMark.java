package com.ralvenex.medical.mvp.model.api.request;

public class RequestReferMark {
    public String signId;
    public String abnormalProjectId;
    public String diseaseName;
    public String proposalContent;
    public int type = 2;    // 1： 咨询 2.：转诊
    /**
     * An int field, so it reads 0 until the caller sets it.
     */
    public int referralType;    //转诊  1： 互联网医院 2： 编辑健康指导方案 3： 其他  不转诊为空
    public int healthyStatus;   // 1： 恢复 2： 观察  3：复查 4：转诊 5：其他
}
