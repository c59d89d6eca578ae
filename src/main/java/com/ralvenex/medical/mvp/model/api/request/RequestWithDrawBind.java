/*
 * Binding request that fills in the user's phone and ID at construction.
 */
package com.ralvenex.medical.mvp.model.api.request;

import com.ralvenex.medical.utils.UserUtils;

public class RequestWithDrawBind {
    public String bindId;
    public String realName;
    public int cates = 1;
    /**
     * Both user fields are read from UserUtils when the object is built, so later account changes
     * are not reflected in it.
     */
    public String cellphoneNo = UserUtils.getInstance().getUserInfo().cellphoneNo;
    public String userId = UserUtils.getInstance().getUserId();
}
