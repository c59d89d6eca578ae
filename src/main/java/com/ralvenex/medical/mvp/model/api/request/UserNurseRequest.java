/*
 * Profile update body whose only field Gson writes under the key headPic.
 */
package com.ralvenex.medical.mvp.model.api.request;

import com.google.gson.annotations.SerializedName;

public class UserNurseRequest {
    /**
     * 头像
     */
    @SerializedName("headPic")
    public String headImage;
}
