/*
 * Runs the final step of a password change, using one of three server calls depending on how the
 * screen was opened. initData reads a phone and a code from the intent and picks the mode. No code
 * means the old password must be given, a code with a phone means a forgot-password reset, and a
 * code without a phone means a change by code. onViewClicked, wired by
 * PwdNewResetActivity_ViewBinding, checks the inputs in order, then sends the request, and on
 * success opens the login screen.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;

import io.reactivex.schedulers.Schedulers;

import me.common.utils.RegUtils;
import me.common.widget.RxToast;
import me.common.widget.XEditText;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PwdNewResetActivity extends BaseSupportActivity {

  XEditText etOldPwd;
  XEditText etNewPwd;
  XEditText etPwdConfirm;

  /**
   * True when the intent carried no code. It is set once in initData and read by every
   * old-password check and the branch choice in onViewClicked.
   */
  private boolean isByOld;
  private String verifyCode;
  private String phone;

  @Override
  protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_reset_pwd;
  }


  @Override
  public void initData(Bundle arg0) {
    phone = getIntent().getStringExtra("entity");
    // The code arrives under the extra key "pwd_by_old", and a missing or empty value selects the
    // old-password flow.
    verifyCode = getIntent().getStringExtra("pwd_by_old");
    isByOld = TextUtils.isEmpty(verifyCode);
    // The old-password field is hidden in both by-code modes, and its content is then ignored.
    etOldPwd.setVisibility(isByOld ? View.VISIBLE : View.GONE);
  }

  public void onViewClicked() {
    String newPwd = etNewPwd.getText().toString();
    String oldPwd = etOldPwd.getText().toString();
    String confirm = etPwdConfirm.getText().toString();
    // The checks stop at the first failure with a single toast, in this order: old password, new
    // password, confirmation present, confirmation equal. For example, with an empty confirmation
    // the equality test is never reached.
    if (isByOld && TextUtils.isEmpty(oldPwd)) {
      RxToast.error(etOldPwd.getHint().toString());
      return;
    }
    if (isByOld && !RegUtils.checkPassword(oldPwd)) {
      RxToast.error("请输入6-16位字母和数字密码");
      return;
    }

    if (TextUtils.isEmpty(newPwd)) {
      RxToast.error(etNewPwd.getHint().toString());
      return;
    }
    if (!RegUtils.checkPassword(newPwd)) {
      RxToast.error("请输入6-16位字母和数字密码");
      return;
    }
    if (TextUtils.isEmpty(confirm)) {
      RxToast.error(etPwdConfirm.getHint().toString());
      return;
    }
    if (!TextUtils.equals(newPwd, confirm)) {
      RxToast.error("密码输入不一致");
      return;
    }
    // Built here with ResponseErrorListenerImpl instead of getErrorHandler(), and passed to the
    // one subscriber that all three branches share.
    RxErrorHandler errorHandler = RxErrorHandler.builder()
        .with(this)
        .responseErrorListener(new ResponseErrorListenerImpl())
        .build();
    UserUtils.getInstance().getUserInfo();
    ResponseBoxSubscriber<Object> subscriber = new ResponseBoxSubscriber<Object>(errorHandler) {
      @Override
      public void onSuccess(Object data) {
        RxToast.success("密码修改成功");
        RouterUtils.startLoginActivity();
      }
    };
    if (isByOld) {
      ArmsUtils.obtainAppComponentFromContext(this)
          .repositoryManager()
          .obtainRetrofitService(ApiUserService.class)
          .changePwdByOld(oldPwd, newPwd)
          .subscribeOn(Schedulers.io())
          .compose(RxUtils.applySchedulers(this))
          .subscribe(subscriber);
    } else if (!TextUtils.isEmpty(phone)) {
      ArmsUtils.obtainAppComponentFromContext(this)
          .repositoryManager()
          .obtainRetrofitService(ApiUserService.class)
          .forgotPwdByCode(phone, verifyCode, newPwd)
          .subscribeOn(Schedulers.io())
          .compose(RxUtils.applySchedulers(this))
          .subscribe(subscriber);
    } else {
      ArmsUtils.obtainAppComponentFromContext(this)
          .repositoryManager()
          .obtainRetrofitService(ApiUserService.class)
          .changePwdByCode(newPwd)
          .compose(RxUtils.applySchedulers(this))
          .subscribe(subscriber);
    }
  }
}
