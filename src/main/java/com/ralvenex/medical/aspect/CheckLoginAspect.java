/*
 * Guards methods annotated with CheckLogin: the advice decides from the annotation and the call's
 * View arguments whether to check, then runs the call, opens login, or, when isAuth is set,
 * refreshes the user record and resumes the call from the refresh callback only for
 * attestateStatus 1.
 */
package com.ralvenex.medical.aspect;

import android.app.Activity;
import android.view.View;

import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;

import me.common.annotation.aspect.CheckLogin;
import me.jessyan.autosize.utils.LogUtils;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class CheckLoginAspect {

    private static final CheckLoginAspect INSTANCE = new CheckLoginAspect();

    /**
     * AspectJ obtains the aspect through aspectOf, so this one instance, built at class load,
     * serves every advised call and hasAspect is always true.
     */
    public static CheckLoginAspect aspectOf() {
        return INSTANCE;
    }

    public static boolean hasAspect() {
        return true;
    }


    @Around("execution(@me.common.annotation.aspect.CheckLogin * *(..)) && @annotation(checkLogin)")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint, CheckLogin checkLogin) throws Throwable {
        //获取是否认证的标签点
        boolean checkAuth = checkLogin.isAuth();
        //获取方法的参数集合
        Object[] args = joinPoint.getArgs();
        //是否需要检测
        boolean NeedCheck = false;
        if (null == args || args.length == 0) {
            NeedCheck = true;
        }
        //未指定view id时全部检测
        if (!NeedCheck) {
            // A first id of -1 means no particular views were listed, so every call is checked.
            NeedCheck = checkLogin.value()[0] == -1;
            LogUtils.d("NO_ID = " + NeedCheck);
        }
        //检查点击的view id是否在需要检测的列表中
        if (!NeedCheck) for (Object obj : args) {
            if (obj instanceof View) {
                int id = ((View) obj).getId();
                for (int i = 0; i < checkLogin.value().length; i++) {
                    LogUtils.d("args = " + checkLogin.value()[i]);
                    // Any View argument whose id is in value() turns checking on; break leaves
                    // only the inner loop, but the flag stays set.
                    if (checkLogin.value()[i] == id) {
                        NeedCheck = true;
                        break;
                    }
                }
            }
        }
        if (NeedCheck) {
            // Without stored user info the original method never runs; at most the login screen
            // opens.
            if (UserUtils.getInstance().getUserInfo() == null) {
                if (checkLogin.isGoLogin()) {
                    RouterUtils.startLoginActivity();
                }
            } else {
                if (checkAuth) {
                    // 查看用户是否认证过
                    final Activity currentActivity = AppManager.getAppManager().getCurrentActivity();
                    // With no current activity to host the dialog, the call is dropped without
                    // proceeding.
                    if (currentActivity == null) return;
                    DataManager.get().refreshUserInfo(userEntity -> {
                        // The method runs only from this callback and only for status 1; 3 shows a
                        // dialog, 2 opens identity authentication, and any other value opens the
                        // audit detail with its reason.
                        if (userEntity.attestateStatus == 1) {
                            proceed(joinPoint);
                        } else if (userEntity.attestateStatus == 3) {      // 审核中
                            new TipsDialog.Builder(currentActivity)
                                    .setContent("认证审核中，暂时无法使用该功能")
                                    .setConfirmBtn("知道了")
                                    .setOutSideCancelable(false).create().show();
                        } else if (userEntity.attestateStatus == 2) {
                            RouterUtils.startIdentityAuthenticationActivity(userEntity.doctorOrNurse);
                        } else {
                            RouterUtils.startAuthDetailActivity(new VerifyEntity(userEntity.auditReason, userEntity.doctorOrNurse));
                        }
                    });
                } else {
                    joinPoint.proceed(args);
                }
            }
        } else {
            //继续执行
            joinPoint.proceed(args);
        }
    }

    /**
     * Resumes the call with its original arguments; anything it throws is printed and swallowed,
     * not propagated.
     */
    private void proceed(ProceedingJoinPoint joinPoint) {
        try {
            joinPoint.proceed();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
