/*
 * Holds one questionnaire question with its answer options and the current answer. The answer is
 * either a set of selected option indexes or free input text, and create() turns it into a request
 * item. Completion checks the selection when options exist and the input text otherwise.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Set;

import me.common.utils.DataUtils;

public class QuestionEntity {

    public static class LinkageListBean {
        @SerializedName("answerId")
        public String seqno;
        @SerializedName("answerContent")
        public String name;
    }

    @SerializedName("questionId")
    public String nid;
    @SerializedName("questionContent")
    public String name;
    @SerializedName("type")
    // 1-单选 2-多选
    public int checkOption;

    @SerializedName("isInput")
    // 1-必须填写 0-可不填
    public int needInput;

    @SerializedName("answerList")
    public List<LinkageListBean> linkageList;

    public Set<Integer> answersSet;
    public String input;

    public String questionaryId;
    public int isMust;

    public boolean isMulti() {

        return checkOption == 2;
    }

    /**
     * When options exist, only a non-empty selection counts as complete and the input text is
     * ignored. Without options, a non-empty input is required.
     */
    public boolean hasComplete() {

        if (!DataUtils.isEmpty(linkageList)) {
            return !DataUtils.isEmpty(answersSet);
        }

        return !TextUtils.isEmpty(input);
    }


    /**
     * Looks up each index of answersSet in linkageList, so every index must lie inside the option
     * list. With ids a and c selected at indexes 0 and 2, the loop builds ",a,c" and substring(1)
     * gives "a,c"; the id order follows the set's iteration order. The input text and question id
     * are copied even when nothing is selected.
     */
    public RequestQues.QuesInfo create(){

        RequestQues.QuesInfo quesInfo = new RequestQues.QuesInfo();

        if(!DataUtils.isEmpty(answersSet)){
            // selected indexes joined as comma-separated answer ids
            String answersId = "";
            for (Integer set : answersSet) {

                answersId+=","+linkageList.get(set).seqno;
            }
            quesInfo.answerId =answersId.substring(1);
        }

        quesInfo.answerContent = input;
        quesInfo.questionId = nid;
        return quesInfo;
    }

    public void setAnswersSet(Set<Integer> answersSet) {
        this.answersSet = answersSet;
    }

    /**
     * True when the question offers answer options to choose from.
     */
    public boolean hasSelection() {

        return !DataUtils.isEmpty(linkageList);
    }

    public boolean isInput(){

        return needInput==1;
    }

    /**
     * Always returns true, so every question is treated as required.
     */
    public boolean isMust() {

        return true;
    }
}
