package me.common.annotation.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识操作是否需要经过登录和身份认证
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckLogin {

    /**
     * Description :跳入需要登录的 model
     */
    public int[] value() default -1;

    /**
     * Description :是否需要判断登录
     */
    boolean isAuth() default true;

    /**
     * Description :是否跳转登录界面
     */
    boolean isGoLogin() default true;

}
