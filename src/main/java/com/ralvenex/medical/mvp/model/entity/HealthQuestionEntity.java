/*
 * Models a submitted questionnaire: its time, its code and a list of question items. Each item
 * holds the chosen answers and a free-text remark. An item builds display text from its answers in
 * two shapes: one joined line, or a numbered multi-line block.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.common.utils.DataUtils;

public class HealthQuestionEntity {

    @SerializedName("time")
    public String surveyTime;
    @SerializedName("questionnaireCode")
    public String surveyId;

    @SerializedName("questionnaireBody")
    public List<SurveyItemsListBean> surveyItemsList;

    public static class SurveyItemsListBean {
        @SerializedName("userAnswerContent")
        public String remarks;
        public String questionId;
        public String questionaryId;
        public String questionContent;
        public List<QuestionEntity.LinkageListBean> answerList;

        public String answerDetail;

        // 把所选答案的名称用顿号连接
        public String getAnswerDetail() {
            // Ignores the answerDetail field and rebuilds the text from answerList on each call.
            if (!DataUtils.isEmpty(answerList)) {
                StringBuilder sb = new StringBuilder();
                for (QuestionEntity.LinkageListBean linkageBean : answerList) {
                    // Each name gets a leading separator, and substring(1) drops the first one, so
                    // names A and B give A、B.
                    sb.append("、").append(linkageBean.name);
                }
                return sb.substring(1);

            }

            return "";
        }

        public String getHealthDetail() {
            StringBuilder builder = new StringBuilder();
            if (!DataUtils.isEmpty(answerList)) {
                for (int i = 0; i < answerList.size(); i++) {
                    QuestionEntity.LinkageListBean knowledge = answerList.get(i);
                    // Numbering starts at 1: two answers give (1)A and (2)B on separate lines,
                    // followed by two blank lines before any remark. With no answers, only the
                    // remark remains.
                    builder.append("（" + (i + 1) + "）").append(knowledge.name).append("\n");
                }
                builder.append("\n\n");
            }
            if (!TextUtils.isEmpty(remarks)) {
                builder.append(remarks);
            }
            return builder.toString();
        }
    }
}
