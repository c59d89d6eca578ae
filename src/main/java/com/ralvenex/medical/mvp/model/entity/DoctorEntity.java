/*
 * Plain Serializable record of a doctor's profile, region, office, contact number, yearly price,
 * status and rating values, with creation and edit times stored as strings and no methods.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class DoctorEntity implements Serializable {
    public int sysId;
    public String userId;
    public String headImage;
    public String fullName;
    public String goodat;
    public String belongProvince;
    public String belongCity;
    public String belongDistrict;
    public String belongOffice;
    public String cellphoneNo;
    public double priceYear;
    public String degrees;
    public String doctorNo;
    public int status;
    public String focusOn;
    public double starCount;
    public double score;
    public String content;
    public String creationTime;
    public String editTime;
}
