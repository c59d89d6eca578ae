/*
 * Error that carries a server result code as text alongside its message. isUnAuthorized treats it
 * as a token failure when the code text equals the decimal form of UNAUTHORIZED or EXPIRED.
 */
package com.ralvenex.medical.mvp.model.api;

public class ApiException extends Throwable {

    public static final int EXPIRED = 911;  // token过期
    public static final int UNAUTHORIZED = 911; // token无效
    static final int CONNECT_ERROR = 500;//网络错误
    public static final int ERROR_BUSSINESS = 501;
    public static final int SUCCESS = 0;
    private String code;

    public ApiException(String code, String string) {
        super(string);
        this.setCode(code);
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isUnAuthorized() {
        // The comparison is on exact text, so a null code gives false.
        return String.valueOf(UNAUTHORIZED).equals(getCode()) || String.valueOf(EXPIRED).equals(getCode());
    }
}
