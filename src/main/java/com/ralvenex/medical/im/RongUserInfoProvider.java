/*
 * Answers user-info lookups from the library's local cache and, on every lookup, asks DataManager
 * to refresh that user; the value returned is read before the refresh is requested.
 */
package com.ralvenex.medical.im;

import com.ralvenex.medical.manager.DataManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

public class RongUserInfoProvider implements RongIM.UserInfoProvider {
    @Override
    public UserInfo getUserInfo(String userid) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(userid);
        DataManager.get().refreshIMUserInfo(userid);
        return userInfo;
    }
}
