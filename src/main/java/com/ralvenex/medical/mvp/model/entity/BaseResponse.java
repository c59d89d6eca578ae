package com.ralvenex.medical.mvp.model.entity;

import com.ralvenex.medical.mvp.model.api.ApiException;

/**
 * 接口返回的外层结构: code, msg and the payload in results.
 * The code is text ("401" sends the user to login, "101" starts WeChat binding); success is the
 * code of ApiException.SUCCESS, i.e. "0".
 */
public class BaseResponse<T> {

    public String code;
    public String msg;
    public T results;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResults() {
        return results;
    }

    public boolean isSuccess() {
        return String.valueOf(ApiException.SUCCESS).equals(code);
    }
}
