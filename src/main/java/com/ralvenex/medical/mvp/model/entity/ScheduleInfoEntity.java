/*
 * Holds one schedule slot from JSON and splits its work date into a numeric year, month and day.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleInfoEntity implements Serializable {

    @SerializedName("id")
    public String sysId;
    public int siteType;
    @SerializedName("time1")
    public int timeTo;              // 排班开始时间
    @SerializedName("time2")
    public int timeTo2;             // 排班结束时间
    @SerializedName("workDate")
    public String dateFrom;         // 日期
    public String doctorNurseNo;    // 医生/护士编号


    // 自定义
    public int getYear() {
        // The three getters read fixed positions 0-4, 5-7 and 8-10, so dateFrom must be laid out
        // like yyyy-MM-dd. A shorter string throws StringIndexOutOfBoundsException, and non-digits
        // throw NumberFormatException.
        return Integer.parseInt(dateFrom.substring(0, 4));
    }

    public int getMonth() {
        return Integer.parseInt(dateFrom.substring(5, 7));
    }

    public int getDay() {
        return Integer.parseInt(dateFrom.substring(8, 10));
    }

    /**
     * True whenever the start time read from time1 is nonzero.
     */
    public boolean isDropIn() {
        return timeTo != 0;
    }
}
