/*
 * One income or withdrawal entry for a nurse, with helpers that format its month, type, review
 * status and signed amount. Equality and hashing use only the year-month text, so two entries from
 * the same month compare equal.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import me.common.utils.StringUtils;

public class NurseIncomeDetailEntity {

    @SerializedName("createTime")
    public String creationTime;
    @SerializedName("moneyNum")
    public double amount;
    @SerializedName("moneyType")
    public int transCate;

    @SerializedName("payStatus")
    public int status;

    /**
     * Splits on '-' and keeps the first two parts, so a time shaped like yyyy-MM-dd becomes
     * yyyy年MM月. A null time, or one with no dash, throws inside the try and returns an empty
     * string.
     */
    public String getDate(){

        try {
            String[] timeArr = creationTime.split("-");

            return timeArr[0]+"年"+timeArr[1]+"月";
        } catch (Exception e) {
            e.printStackTrace();
        }


        return "";
    }

    public String getTransCate(){

        switch (transCate){

            case 1:

                return "余额提现";

            case 2:

                return "费用结算";
        }

        return "";
    }

    public String getStatus() {

        switch (status) {

            case 2:
                return "审核失败";

            case 1:
                return "审核通过";
        }
        return "";
    }

    /**
     * Type 1, a balance withdrawal, gets a minus prefix, and every other type gets a plus before
     * the formatted money text.
     */
    public String getAmount(){

        return (transCate==1?"- ":"+ ")+StringUtils.getRmbText(amount);
    }

    /**
     * Entries from the same month are equal even when their amounts differ. hashCode uses the same
     * month text, so a hashed set keeps one entry per month.
     */
    @Override
    public boolean equals(Object object) {

        if(object instanceof NurseIncomeDetailEntity){

            return getDate().equals(((NurseIncomeDetailEntity) object).getDate());
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {

        return getDate().hashCode();
    }
}
