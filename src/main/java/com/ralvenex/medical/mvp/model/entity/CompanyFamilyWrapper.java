/*
 * Carries one user's profile fields, with gender and fill-in state as ints, plus two relative
 * lists that Gson fills from userRelativesDetailVoZList and userRelativesVo.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyFamilyWrapper {
    public String fullName;
    public String ubDateOfBirth;
    public int ubGender;
    public String userId;
    public int isFillIn;
    public String entityName;
    @SerializedName("userRelativesDetailVoZList")
    public List<UserRelativesBean> family;
    @SerializedName("userRelativesVo")
    public List<UserRelativesBean> companyFamily;



}
