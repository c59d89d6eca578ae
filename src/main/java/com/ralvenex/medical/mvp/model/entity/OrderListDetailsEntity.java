/*
 * Holds the full detail of one nurse order: patient identity, projects, fee, blood-draw and
 * barcode state, timestamps and rating. Handover is taken only from whether a submit time exists.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OrderListDetailsEntity {

    @SerializedName("orderId")
    public String orderNo; // 订单号
    public String phoneNumber; // 人的电话
    public String address; // 人的地址
    @SerializedName("idNumber")
    public String idCardNo; // 人的身份证
    public String projects; // 体检项
    public int age; // 年龄
    @SerializedName("personName")
    public String fullName; // 名字
    @SerializedName("fileUrl")
    public String headImage; // 头像
    @SerializedName("confirm")
    public int personBarcodeConfirmed; // 是否确认采血码
    public int gender; // 性别
    @SerializedName("money")
    public double amount;//  费用
    @SerializedName("isBlood")
    public int drawCompleted; // 是否抽完血
    public String sampleCode; // 采血码
    @SerializedName("bloodTime")
    public String drawCompleteTime; //采血完成时间
    public String submitTime; //递交时间

    @SerializedName("cmmsAppointmentDate")
    public String appointDate; //预约时间
    @SerializedName("grade")
    public float appraisal; //评价
    public String completedTime; //完成时间
    public String appointmentId;
    public String id;
    public String userId;

    /**
     * Handed over means submitTime is non-null and non-empty. drawCompleted and the barcode flag
     * are not consulted.
     */
    public boolean isHandovered(){

        return !TextUtils.isEmpty(submitTime);
    }
}
