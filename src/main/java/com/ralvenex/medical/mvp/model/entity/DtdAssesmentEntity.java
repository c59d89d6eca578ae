/*
 * Holds one person's assessment summary along with register, commit and assessment flags.
 */
package com.ralvenex.medical.mvp.model.entity;

public class DtdAssesmentEntity {
    public String age;
    public String name;
    public String org;
    public String avatar;
    public String idNum;
    public int gender;
    public String careNum;
    public boolean isRegister;
    public boolean isCommit;

    public boolean isAssessment;

    public String getAvatar() {
        return avatar;
    }

    public boolean isMale() {
        // Gender 0 counts as male; any other code reads as not male.
        return gender == 0;
    }

    public boolean isCommit() {
        return isCommit;
    }
}
