/*
 * Keeps the logged-in user as a UserEntity, cached in memory and stored as JSON under "user_info"
 * through SPUtils. getUserInfo loads and caches the stored entity on first use. The read accessors
 * fall back to 0, false or "" when no user is stored. saveUser updates the cache and the storage
 * together. When a user id is present, saveUser also pushes the profile to RongIM. clearUser
 * empties both the cache and the storage.
 */
package com.ralvenex.medical.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.entity.UserEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

public class UserUtils {

    public int getDoctorOrNurse() {
        UserEntity userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.doctorOrNurse;
        }

        return 0;
    }


    public boolean isDoctor() {
        UserEntity userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.isDoctor();
        }

        return false;
    }

    public String getUserId() {
        UserEntity userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.getUserId();
        }
        return "";
    }

    public String getToken() {

        UserEntity userInfo = getUserInfo();
        if (userInfo != null) {
            return userInfo.token;
        }

        return "";
    }

    // 保存用户token
    public void saveToken(String token, int doctorOrNurse) {
        userInfo = getUserInfo();
        if (userInfo == null) {
            userInfo = new UserEntity();
        }
        userInfo.token = token;
        // A role of 3 is stored as 0, so isLogin reports such a user as not logged in.
        userInfo.doctorOrNurse = doctorOrNurse == 3 ? 0 : doctorOrNurse;
        saveUser(userInfo);
    }

    public boolean isLogin() {
        // Being logged in requires both a token and a nonzero role.
        return (getUserInfo() != null && getUserInfo().hasToken() && getUserInfo().doctorOrNurse != 0);
    }

    public UserInfo getIMUserInfo() {
        UserEntity info = getUserInfo();
        return new UserInfo(info.userId, info.getNickName(), Uri.parse(Api.getImgUrl(info.headImage)));
    }

    public String getNo() {
        if (getUserInfo() != null)
            return getUserInfo().getNo();
        return "";
    }

    //判断是否设置密码
    public boolean hasPassword() {
        return getUserInfo().hasPassword();
    }


    public static UserUtils getInstance() {
        return SingletonHolder.instance;
    }

    private UserUtils() {

    }

    private static class SingletonHolder {
        private static final UserUtils instance = new UserUtils();
    }


    public static final String USER_INFO = "user_info";
    private UserEntity userInfo;

    public UserEntity getUserInfo() {
        // Once the cache is filled it is returned as is, so changes reach it only through saveUser
        // or clearUser.
        if (userInfo != null) {
            return userInfo;
        }
        String json = SPUtils.getString(USER_INFO);
        // After clearUser the stored value is "", which lands here and reads as no user.
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            userInfo = JSONUtils.fromJson(json, UserEntity.class);
            return userInfo;
        }
    }

    public UserEntity saveUser(UserEntity info) {
        // An entity arriving without a token takes the cached one, so a profile refresh keeps the
        // session token.
        if (!info.hasToken() && userInfo != null) {
            info.token = userInfo.token;
        }
        userInfo = info;
        SPUtils.putString(USER_INFO, JSONUtils.toJson(info, false));
        if (!TextUtils.isEmpty(info.userId))
            RongIM.getInstance().setCurrentUserInfo(getIMUserInfo());
        return userInfo;
    }

    public void clearUser() {
        // Writing "" instead of removing the key works because getUserInfo treats an empty string
        // as absent.
        SPUtils.putString(USER_INFO, "");
        userInfo = null;
    }

}
