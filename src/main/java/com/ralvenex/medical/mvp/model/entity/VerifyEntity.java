/*
 * Holds a verification request: a reason remark and a role type, set by the two-argument
 * constructor or left at their defaults.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class VerifyEntity implements Serializable {

    public VerifyEntity() {
    }

    public VerifyEntity(String remark, int roleType) {
        this.remark = remark;
        this.roleType = roleType;
    }

    public String remark;           // 申请理由
    public int roleType;
}
