/*
 * Holds one health record's header data and two lists of question items reused from
 * HealthQuestionEntity, with date, org and name read from short JSON keys.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthRecordDetailEntity {
    @SerializedName("date")
    public String submitTime;
    @SerializedName("org")
    public String orgName;
    public String type;
    public int gender;
    @SerializedName("name")
    public String fullName;
    public int age;
    public List<HealthQuestionEntity.SurveyItemsListBean> assessmentList;  //问答
    public List<HealthQuestionEntity.SurveyItemsListBean> registerList;  //问卷
    public String questionaryCode;

    /**
     * Holds a remark, a comparison and an answer detail as plain strings.
     */
    public static class RmarkAnswerDetailZListBean {
        public String remark;
        public String answerCompare;
        public String answerDetail;
    }
}
