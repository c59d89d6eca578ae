/*
 * Holds one relative of the user from JSON, with keys renamed onto fields, and supplies display
 * text: the name for a flow view, a masked phone and ID number, a gender label and a string age.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import me.common.bean.IFlowBean;
import me.common.utils.DataUtils;

public class UserRelativesBean implements Serializable, IFlowBean {

    /**
     * The flow content is the relative's name.
     */
    @Override
    public String getFlowContent() {
        return relativeName;
    }


    @SerializedName("userId")
    public String refNo;
    @SerializedName("relativeCardNo")
    public String cardNo;
    @SerializedName("name")
    public String relativeName;
    @SerializedName("age")
    public int relativeAge;
    @SerializedName("idNumber")
    public String idCardNo;
    @SerializedName("phone")
    public String cellphoneNo;
    @SerializedName("gender")
    public int urGender;         // 0 男  1 女
    @SerializedName("relation")
    public String remark;

    public String info;
    public String entityName;

    public String getHidePhone() {
        return DataUtils.hideMobilePhone4(cellphoneNo);
    }

    public String getHideCard() {
        return DataUtils.formatIDCard(idCardNo);
    }

    public boolean isMale() {
        return urGender == 0;
    }

    /**
     * Returns "男" for gender 0 and "女" for any other value.
     */
    public String getMale() {
        return isMale() ? "男" : "女";
    }

    public String getAge() {
        return String.valueOf(relativeAge);
    }

    /**
     * Always returns null; this type has no avatar field.
     */
    public String getHeadImage() {
        return null;
    }
}
