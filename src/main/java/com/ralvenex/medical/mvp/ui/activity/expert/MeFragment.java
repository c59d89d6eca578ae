/*
 * An expert's profile page that shows name, organization, avatar, certification status, cache size
 * and a version label, and handles taps on its rows. User data is read from UserUtils in initData,
 * and again each time the page becomes visible after DataManager refreshes it. Every tap goes
 * through onViewClicked, which builds a join point and hands it to CheckLoginAspect. The aspect
 * may proceed through OnViewClickedClosure into onViewClickedBody. Picking an avatar uploads the
 * file, stores the returned path in the shared request, sends the request as a profile update, and
 * then refreshes the screen.
 */
package com.ralvenex.medical.mvp.ui.activity.expert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.aspect.CheckLoginAspect;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.request.UserNurseRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiExpertService;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.model.entity.WebEntity;
import com.ralvenex.medical.mvp.ui.activity.PwdNewSetActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AuthenticationSuccessActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.upgraded.AppUpdateManager;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.SuperTextView;

import java.io.File;
import java.lang.annotation.Annotation;

import me.common.annotation.aspect.CheckLogin;
import me.common.utils.DataUtils;
import me.common.utils.DeviceUtils;
import me.common.utils.RxFileUtils;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeFragment extends BaseSupportFragment {
  /**
   * Looked up by reflection on the first click and then reused by every instance.
   */
  private static Annotation checkLoginAnnotation;
  /**
   * Built once in the static initializer and shared by all instances, so it exists before any
   * click.
   */
  private static JoinPoint.StaticPart onViewClickedStaticPart;

  CircleImageView civHeader;
  TextView tvNick;
  TextView tvOrgName;
  MaterialRatingBar ratingStar;
  TextView tvRatingValue;
  SuperTextView stvMeAuth;
  SuperTextView stvMePwd;
  SuperTextView stvCache;
  SuperTextView stvUpdate;

  private UserEntity userResult;
  /**
   * One request object is kept for the fragment's lifetime. Only headImage is set here, so each
   * update sends that field together with whatever else the object already holds.
   */
  private UserNurseRequest request = new UserNurseRequest();

  static {
    initJoinPoints();
  }

  // 为 onViewClicked 构建登录检查切面所需的连接点
  private static void initJoinPoints() {
    Factory factory = new Factory("MeFragment.java", MeFragment.class);
    onViewClickedStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onViewClicked", "com.ralvenex.medical.mvp.ui.activity.expert.MeFragment",
            "android.view.View", "view", "", "void"), 142);
  }

  public static BaseSupportFragment newInstance() {
    return new MeFragment();
  }

  @Override
  protected boolean getCircleCropEnable() {
    return true;
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_expert_me;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    UserEntity entity = UserUtils.getInstance().getUserInfo();
    if (entity != null) {
      tvNick.setText(entity.fullName);
      tvOrgName.setText(entity.organization);
      GlideArms.with(this).load(entity.headImage).apply(RequestOptionsManager.getAvatarOptions()).into(civHeader);
    }
    // A fixed label that stays until a version check passes a new string to setRightString.
    stvUpdate.setRightString("3.1");
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // The auth row starts disabled. refreshAuthStatus enables it only for status 1, 2 or 4, so
    // with status 3 the row stays disabled and shows "审核中".
    stvMeAuth.setEnabled(false);
    // The size is measured again on every visit, so cache written while the page was away is
    // included.
    stvCache.setRightString(DataUtils.byte2FitSize(RxFileUtils.getCacheSize(_mActivity)));
    // The callback ignores loginEntity and rereads the stored user, so it renders whatever the
    // refresh saved.
    DataManager.get().refreshUserInfo(loginEntity -> renderDoctorUserInfo());
    // 检测更新
    AppUpdateManager.getInstance().checkVersion(_mActivity, false, stvUpdate::setRightString);
  }

  /**
   * 渲染用户信息
   */
  private void renderDoctorUserInfo() {
    // With no stored user nothing is updated, and the auth row stays disabled from
    // onSupportVisible.
    UserEntity entity = UserUtils.getInstance().getUserInfo();
    if (entity != null) {
      refreshAuthStatus(entity);
      tvNick.setText(entity.fullName);
      tvOrgName.setText(entity.organization);
      GlideArms.with(this).load(entity.headImage).apply(RequestOptionsManager.getAvatarOptions()).into(civHeader);
    }
  }

  /**
   * Maps attestateStatus to the row's text, color and enabled state. Only status 4 also checks the
   * row's checkbox.
   */
  private void refreshAuthStatus(UserEntity result) {
    this.userResult = result;
    // 1已认证，2未认证，4认证失败，其他为审核中
    if (result.attestateStatus == 1) {
      // 认证成功
      stvMeAuth.setEnabled(true);
      stvMeAuth.setRightString("已认证");
      stvMeAuth.setRightTextColor(getResources().getColor(R.color.text_FFC75A));
    } else if (result.attestateStatus == 4) {
      // 认证失败
      stvMeAuth.setEnabled(true);
      stvMeAuth.setRightString("认证失败");
      stvMeAuth.setCbChecked(true);
      stvMeAuth.setRightTextColor(getResources().getColor(R.color.tab_select));
    } else if (result.attestateStatus == 2) {
      // 未认证
      stvMeAuth.setEnabled(true);
      stvMeAuth.setRightString("未认证");
      stvMeAuth.setRightTextColor(getResources().getColor(R.color.text_FFC75A));
    } else {
      stvMeAuth.setRightString("审核中");
    }
  }

  static final void onViewClickedBody(MeFragment fragment, View view, JoinPoint joinPoint) {
    // The switch uses the clicked view's id. Any id without a case does nothing.
    switch (view.getId()) {
      case R.id.civ_header:// 修改头像
        fragment.showImageChooseDialog();
        break;
      case R.id.stv_me_auth:// 个人信息认证
        ArmsUtils.startActivity(AuthenticationSuccessActivity.class);
        break;
      case R.id.stv_me_pwd:// 修改密码
        // With a password already set, the change-password screen opens. Otherwise the
        // set-new-password screen opens.
        if (UserUtils.getInstance().hasPassword()) {
          //已设置密码,修改密码
          ArmsUtils.startActivity(PwdChangeActivity.class);
        } else {
          ArmsUtils.startActivity(PwdNewSetActivity.class);
        }
        break;
      case R.id.stv_cache:// 清除缓存
        RxFileUtils.cleanExternalCache(fragment._mActivity);
        RxFileUtils.cleanInternalCache(fragment._mActivity);
        RxToast.success("清除成功");
        // The size is read again after both caches are cleaned, so the label shows what is left
        // rather than 0 by assumption.
        fragment.stvCache.setRightString(DataUtils.byte2FitSize(RxFileUtils.getCacheSize(fragment._mActivity)));
        break;
      case R.id.stv_update:// 检测更新
        AppUpdateManager.getInstance().checkVersion(fragment._mActivity, true, fragment.stvUpdate::setRightString);
        break;
      case R.id.tv_logout:// 退出登录
        new TipsDialog.Builder(fragment._mActivity)
            .setContent("确定退出登录吗？")
            .setCancelBtn("取消")
            .setConfirmBtn("确定", v -> {
              // The user is cleared before the login screen opens, so that screen starts with no
              // stored user.
              UserUtils.getInstance().clearUser();
              RouterUtils.startLoginActivity();
            })
            .create()
            .show();
        break;
      case R.id.stv_user:// 用户协议
        RouterUtils.startWebActivity(new WebEntity("用户协议", "user.html", true));
        break;
      case R.id.stv_privacy:// 隐私政策
        RouterUtils.startWebActivity(new WebEntity("隐私政策", "privacy.html", true));
        break;
    }
  }

  // 点击事件经 CheckLoginAspect 校验登录状态后再执行
  @CheckLogin(isAuth = true, value = R.id.stv_me_auth)
  public void onViewClicked(View view) {
    // Builds a join point with this as both this and target and view as the argument. It packs
    // fragment, view and join point in the order OnViewClickedClosure expects, then calls the
    // aspect's around advice with the CheckLogin annotation. onViewClickedBody runs only if the
    // aspect proceeds.
    try {
      JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
      CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
      Object[] args = {this, view, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new OnViewClickedClosure(args).linkClosureAndJoinPoint(69648);
      Annotation annotation = checkLoginAnnotation;
      // Concurrent first clicks could both do the lookup. They store the same annotation, so the
      // result does not change.
      if (annotation == null) {
        annotation = MeFragment.class.getDeclaredMethod("onViewClicked", View.class).getAnnotation(CheckLogin.class);
        checkLoginAnnotation = annotation;
      }
      aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
    } catch (Throwable throwable) {
      // Any Throwable from the aspect or the body is passed on unchanged, checked exceptions
      // included, without being wrapped.
      throw rethrow(throwable);
    }
  }


  /**
   * 图片选择Dialog回调
   *
   * @param imagePath
   */
  @Override
  protected void onImageChooseResult(String imagePath) {
    File file = new File(imagePath);
    // The chosen image is shown at once at 52dp, before the upload finishes. A failed upload still
    // leaves this preview in place.
    RequestOptions options = RequestOptionsManager.getAvatarOptions().override(DeviceUtils.dipToPX(52.0F));
    GlideArms.with(this)
        .load(imagePath)
        .apply(options)
        .into(civHeader);
    //构建 MultipartBody.Part,
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    // The upload's first result is taken as the new avatar path. An empty results list makes
    // get(0) throw inside map, which RxJava routes to the error path, so onSuccess is not called.
    ArmsUtils.obtainAppComponentFromContext(_mActivity)
        .repositoryManager()
        .obtainRetrofitService(ApiUserService.class)
        .uploadFile(part)
        .map(jsonBaseResponse -> jsonBaseResponse.getResults().get(0))
        .compose(RxUtils.applySchedulers(this))
        .subscribe(new ResponseSubscriber<String>(getErrorHandler()) {
          @Override
          public void onSuccess(String data) {
            // An empty path skips the profile update, so the server avatar stays unchanged even
            // though the preview shows the new image.
            if (!TextUtils.isEmpty(data)) {
              request.headImage = data;
              updateUserInfo();
            }
          }
        });
  }

  private void updateUserInfo() {
    // Sends the shared request. On success the user info is refreshed and rerendered, replacing
    // the local preview with the stored avatar.
    ArmsUtils.obtainAppComponentFromContext(_mActivity)
        .repositoryManager()
        .obtainRetrofitService(ApiExpertService.class)
        .updateUserInfo(request)
        .compose(RxUtils.applySchedulers(this))
        .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
          @Override
          public void onSuccess(Object data) {
            RxToast.success("修改头像成功");
            // 修改头像后刷新用户信息
            DataManager.get().refreshUserInfo(loginEntity -> renderDoctorUserInfo());
          }
        });
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
