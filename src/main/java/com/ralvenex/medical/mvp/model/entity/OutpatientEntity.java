/*
 * Serializable holder for one outpatient appointment that turns the gender code and the
 * morning/afternoon code into display text.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description:预约门诊
 */

public class OutpatientEntity implements Serializable {

    @SerializedName("timeFrame")
    public int timeFrom;//1:上午2:下午
    @SerializedName("customerName")
    public String userName;
    @SerializedName("phoneNumber")
    public String teleNo;
    public int gender;
    public int age;
    @SerializedName("appointmentTime")
    public String appointDate;

    /**
     * Gender 0 gives the male text; every other value gives the female text.
     */
    public String getMale() {

        return gender == 0 ? "男" : "女";
    }

    /**
     * timeFrame 1 is morning and 2 is afternoon; any other value gives an empty string.
     */
    public String getTimeFrame() {

        switch (timeFrom) {

            case 1:
                return "上午";
            case 2:
                return "下午";
        }

        return "";
    }
}
