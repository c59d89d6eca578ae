/*
 * Holds wallet figures decoded from JSON: balance, total income and weekly income as doubles, and
 * order counts as ints, with each key renamed onto its field.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 我的钱包
 */

public class WalletEntity {

    @SerializedName("remainingSum")
    public double balance;

    @SerializedName("income")
    public double totalIncome;      // 总收入

    @SerializedName("sumOrderNum")
    public int totalOrder;          // 订单总数

    @SerializedName("cumulative")
    public int finishOrder;         // 完成订单总数

    @SerializedName("weekIncome")
    public double weekIncome;       // 周收入
}
