/*
 * Integer codes for the four login paths. LoginPresenter passes them as the type argument of
 * loginNormal.
 */
package com.ralvenex.medical.mvp.presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Login {
    public static final int PASSWORD = 1;
    public static final int CODE = 2;
    public static final int WECHAT = 3;
    public static final int BIND_WECHAT = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginType{
    }
}
