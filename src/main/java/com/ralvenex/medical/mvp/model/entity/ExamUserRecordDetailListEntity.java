package com.ralvenex.medical.mvp.model.entity;

/**
 * Holds one answer record: its ids, answer text, remark and question id.
 */
public class ExamUserRecordDetailListEntity {

    //main id
    public int mainId;
    public int sysId;
    public String answerDetail;
    public String remark;
    public String questionId;

}
