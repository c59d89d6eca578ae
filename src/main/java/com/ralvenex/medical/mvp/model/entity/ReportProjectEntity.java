/*
 * Holds one package project entry, mapping the JSON keys projectId and projectName onto masterId
 * and masterName, plus a follow count.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportProjectEntity implements Serializable {

    @SerializedName("projectId")
    public int masterId;

    @SerializedName("projectName")
    public String masterName;

    public int followNum;

}
