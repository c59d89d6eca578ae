/*
 * Holds one report document entry from JSON, including a PDF URL array and a check flag; isMale
 * treats gender 0 as male, and getOrderType returns the examined project.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class RuiCiDocEntity implements Serializable {

    public String reportId;
    public String createTime;
    public int customerGender;
    public String customerName;
    public String examineProject;
    public String orgName;
    public String headUrl;
    public String customerAge;
    public String[] pdfUrlList;
    public String productCode;
    public String reportNo;
    public String ourSuggestion;
    public boolean isCheck;


    public boolean isMale() {
        return customerGender == 0;
    }

    public String getOrderType() {
        return examineProject;
    }
}
