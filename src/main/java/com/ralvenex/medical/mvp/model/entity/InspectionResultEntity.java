/*
 * Holds a master id and name together with an int package id, all read as plain JSON fields.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class InspectionResultEntity implements Serializable {
    //        "masterId":"医生id",
//        "masterName":"这个医生名称",
//        "packageId" : 包id,
    public int masterId;
    public String masterName;
    public int packageId;
}
