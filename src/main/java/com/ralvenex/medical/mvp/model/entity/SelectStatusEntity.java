/*
 * Holds a status record with personal, card and user fields, all filled by matching JSON keys to
 * field names.
 */
package com.ralvenex.medical.mvp.model.entity;

public class SelectStatusEntity {

    public String cellphoneNo;
    public String fullName;
    public String idCardNo;
    public String remark;

    public String creationTime;

    public int status;

    public String cardNo;
    public String sysId;
    public String userId;
    public String userCates;


    public int cardCates;

}
