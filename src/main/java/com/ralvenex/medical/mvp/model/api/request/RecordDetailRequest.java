/*
 * Request body pairing an order and a user with a list of record detail entries.
 */
package com.ralvenex.medical.mvp.model.api.request;

import com.ralvenex.medical.mvp.model.entity.ExamUserRecordDetailListEntity;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailRequest {
    public String orderNo;
    public String userId;
    /**
     * Starts as an empty list, so Gson writes it as [] rather than dropping it as a null field.
     */
    public List<ExamUserRecordDetailListEntity> examUserRecordDetailList=new ArrayList<>();
}
