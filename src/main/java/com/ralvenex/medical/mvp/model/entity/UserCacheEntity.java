/*
 * Caches a chat user's IM id, user id, avatar and name, and converts them into a Rong UserInfo for
 * the IM library.
 */
package com.ralvenex.medical.mvp.model.entity;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralvenex.medical.mvp.model.api.Api;

import io.rong.imlib.model.UserInfo;

import java.io.Serializable;

/**
 * 用户聊天实体类
 */

public class UserCacheEntity implements Serializable {

    public String imId;

    public String userId;

    @SerializedName("headUrl")
    public String headImage;

    public String name;


    public UserInfo getIMUserInfo() {
        return new UserInfo(imId, getName(), Uri.parse(Api.getImgUrl(headImage)));
    }

    /**
     * Falls back to imId when name is null or empty.
     */
    private String getName() {
        return TextUtils.isEmpty(name) ? imId : name;
    }
}
