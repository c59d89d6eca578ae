/*
 * Describes one ordered report for a list entry. It renames customer, product and time JSON keys
 * onto local fields and turns int codes into display labels.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class InspectionDocEntity implements Serializable {
    @SerializedName("customerName")
    public String userName;
    @SerializedName("productId")
    public String packageId;
    @SerializedName("projectName")
    public String packageName;
    @SerializedName("customerGender")
    public int userGender;
    @SerializedName("createTime")
    public String orderTime;
    public String reportId;
    public String examineProject;
    public int type;
    public String reportNo;
    public int reportType;
    @SerializedName("reportCategory")
    public int productType;
    public String orderNo;

    public boolean isMale(){
        return userGender == 0;
    }

    public String getOrderType(){
        // The order type is the examineProject string as received; it is not derived from the type
        // field.
        return examineProject;
    }

    public String getReportType(){
        // Codes 1 to 3 map to fixed labels; any other code falls past the switch to an empty
        // string.
        switch (reportType){
            case 1:
                return "检验报告";
            case 2:
                return "影像报告";
            case 3:
                return "基因报告";

        }
        return "";
    }

    public String getProductType(){
        // productType is read from the key reportCategory; codes outside 1 to 3 return an empty
        // string.
        switch (productType){
            case 1:
                return "分布式体检";
            case 2:
                return "HPV检测";
            case 3:
                return "肺保康";
        }
        return "";
    }

    public String getTime(){
        return orderTime;
    }

}
