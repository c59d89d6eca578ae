/*
 * Groups a user's name, id and count with two lists. The JSON key recordList fills reportList,
 * while cmmsSignRecordList fills recordList.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarkUserDetailEntity {

    public String userName;
    public String userId;
    public int count;
    @SerializedName("recordList")
    public List<MarkEntity> reportList;
    @SerializedName("cmmsSignRecordList")
    public List<MarkRecordEntity> recordList;

}
