/*
 * Builds the questionnaire answer request body: the constructor fixes qType, and answers are added
 * to a list created empty up front, which is serialized under the doctorAnswerList key.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

// 问卷
public class RequestQues {

    public RequestQues(int qType) {
        this.qType = qType;
    }

    public String userId;  //病人id
    public String appointmentId;   //预约id
    public int qType;

    @SerializedName("doctorAnswerList")
    public List<QuesInfo> surveyItemsList = new ArrayList<>();

    // 问题
    public static class QuesInfo {


        public String questionId;   //问题id
        public String answerId;
        public String answerContent; //答案(文字答案就没有answerId)
    }

}
