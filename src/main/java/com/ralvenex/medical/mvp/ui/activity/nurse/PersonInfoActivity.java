/*
 * Shows the logged-in nurse's profile, cache size and authentication status, and handles the
 * screen's taps. initData fills the views from the user stored in UserUtils, and onResume
 * refreshes the authentication row through DataManager. Every bound click enters onViewClicked,
 * which wraps the activity, the view and a join point in a PersonInfoActivityClosure and hands it
 * to CheckLoginAspect; the switch in onViewClickedBody runs when the aspect proceeds. A chosen
 * avatar is previewed and uploaded, and only a successful upload with a non-empty URL leads to the
 * profile update request that sends that URL.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.ResponseSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.aspect.CheckLoginAspect;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.request.UserNurseRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.ui.activity.setting.AboutUsActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.utils.FileCacheUtils;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.SuperTextView;

import io.rong.imkit.RongIM;

import java.io.File;
import java.lang.annotation.Annotation;

import me.common.annotation.aspect.CheckLogin;
import me.common.utils.DeviceUtils;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PersonInfoActivity extends BaseSupportActivity {

    // cached @CheckLogin annotation of onViewClicked, looked up on first click
    private static Annotation checkLoginAnnotation;
    /**
     * Static part of the join point for onViewClicked; it is built once in the static initializer
     * and read on every click, so it exists before the first click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

    /**
     * These view fields are assigned by PersonInfoActivity_ViewBinding and set back to null on
     * unbind.
     */
    TextView tvPersonNick;
    TextView tvPersonArrow;
    TextView tvMale;
    CircleImageView civPersonAvatar;
    SuperTextView stvPersonCode;
    SuperTextView stvPersonPhone;
    SuperTextView stvPersonAuthentication;
    SuperTextView stvPersonPwd;
    SuperTextView stvPersonClear;
    SuperTextView stvPersonUpdate;
    private UserEntity userInfo;
    private RxErrorHandler mErrorHandler;
    /**
     * URL returned by the avatar upload, kept until updateUserInfo sends it.
     */
    private String headImage;
    private String nurseNo;

    static {
        initJoinPoints();
    }

    // static join point describing the execution of onViewClicked for the login aspect
    private static void initJoinPoints() {
        // Describes the execution of onViewClicked by name, declaring class, parameter type and
        // name, and return type, so the join point reports that signature.
        Factory factory = new Factory("PersonInfoActivity.java", PersonInfoActivity.class);
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked",
                        "com.ralvenex.medical.mvp.ui.activity.nurse.PersonInfoActivity", "android.view.View", "view", "",
                        "void"), 133);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Error handler shared by both upload subscribers; it is built before any request can
        // start.
        mErrorHandler = RxErrorHandler
                .builder().with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        userInfo = UserUtils.getInstance().getUserInfo();
        // Loads the stored head image through Api.getImgUrl with the shared avatar options.
        GlideArms.with(this) //
                .load(Api.getImgUrl(userInfo.getHeadImage())) //
                .apply(RequestOptionsManager.getAvatarOptions()) //
                .into(civPersonAvatar); //
        tvPersonNick.setText(userInfo.getName());
        // The selected state marks a user who is not male, while the same view shows the age as
        // its text.
        tvMale.setSelected(!userInfo.isMale());
        tvMale.setText(userInfo.getAge());
        stvPersonPhone.setRightString(userInfo.cellphoneNo);
        stvPersonCode.setRightString(userInfo.idCardNo);
        nurseNo = userInfo.getNo();
        // Fills the cache row as soon as the screen opens.
        setCache();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the authentication row picks up status changes
        // made elsewhere; refreshAuthStatus receives the refreshed user.
        DataManager.get().refreshUserInfo(this::refreshAuthStatus);
    }

    /**
     * Maps attestateStatus to the row's label, colour and enabled state. Statuses 1 and 4 each get
     * their own label and colour, 3 disables the row, and any other value, for example 0 or 2,
     * gets the fallback label with the row enabled. Status 3 and the fallback set no colour, so
     * the row keeps the colour an earlier call left.
     */
    private void refreshAuthStatus(UserEntity userInfo) {
        if (userInfo.attestateStatus == 1) {
            stvPersonAuthentication.setRightString("已认证");
            stvPersonAuthentication.setEnabled(true);
            stvPersonAuthentication.setRightTextColor(getResources().getColor(R.color.text_FFC75A));
        } else if (userInfo.attestateStatus == 4) {
            stvPersonAuthentication.setRightString("认证失败");
            stvPersonAuthentication.setEnabled(true);
            stvPersonAuthentication.setRightTextColor(getResources().getColor(R.color.tab_select));
        } else if (userInfo.attestateStatus == 3) {
            stvPersonAuthentication.setRightString("审核中");
            stvPersonAuthentication.setEnabled(false);
        } else {
            stvPersonAuthentication.setRightString("未认证");
            stvPersonAuthentication.setEnabled(true);
        }
    }

    @Override
    protected boolean getCircleCropEnable() {
        return true;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_person_info;
    }

    // click handling body, run by the login aspect through PersonInfoActivityClosure
    static final void onViewClickedBody(PersonInfoActivity activity, View view, JoinPoint joinPoint) {
        // Dispatches on the tapped view's id; ids that are not listed fall to default and do
        // nothing.
        switch (view.getId()) {
            case R.id.civ_person_avatar:
                activity.setImageChooseTitle("修改头像");
                // Opens the base activity's image chooser with the title set just before it.
                activity.showImageChooseDialog();
                break;
            case R.id.stv_person_authentication:
                RouterUtils.startSuccessActivity(false);
                break;
            case R.id.stv_person_pwd:
                ArmsUtils.startActivity(PwdChangeActivity.class);
                break;
            case R.id.stv_person_clear:
                activity.clearMineCache();
                break;
            case R.id.stv_about_us:
                ArmsUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.tv_person_logout: //退出登录
                // Logout asks for confirmation first; on confirm, the stored user is cleared
                // before routing to login and disconnecting RongIM.
                new TipsDialog.Builder(activity)
                        .setContent("确定退出登录吗？")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", v -> {
                            UserUtils.getInstance().clearUser();
                            RouterUtils.startLoginActivity();
                            RongIM.getInstance().disconnect();
                        }).create().show();
                break;
            case R.id.stv_delete: //注销账号
                new TipsDialog.Builder(activity)
                        .setContent("注销后该账号及账号下的数据将全部被清除且无法找回，确定要注销账号吗？")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", v -> {
                            // Routing to login and disconnecting only happen when deleteAccount
                            // reports true; on false the user stays on this screen.
                            DataManager.get().deleteAccount(ret -> {
                                if (ret) {
                                    RouterUtils.startLoginActivity();
                                    RongIM.getInstance().disconnect();
                                }
                            });
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }

    @CheckLogin(R.id.stv_person_authentication)
    public void onViewClicked(View view) {
        try {
            // Join point with this activity as both this and target, and the view as its only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            // The order matters: PersonInfoActivityClosure.run reads index 0 as the activity, 1 as
            // the view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new PersonInfoActivityClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkLoginAnnotation;
            if (annotation == null) {
                annotation = PersonInfoActivity.class.getDeclaredMethod("onViewClicked", View.class)
                        .getAnnotation(CheckLogin.class);
                checkLoginAnnotation = annotation;
            }
            // The aspect decides whether to proceed; proceeding calls the closure's run, which
            // executes onViewClickedBody.
            aspect.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Recomputing the size right after cleaning makes the row show the value after the clean.
     */
    private void clearMineCache() {
        FileCacheUtils.cleanApplicationData(this);
        setCache();
    }

    /*
     * 设置自身缓存
     * */
    private void setCache() {
        String cacheSize = FileCacheUtils.getCacheSize(this);
        // Normalises a zero reading, so "0.0Byte" becomes "0KB"; any other string, for example
        // "1.2MB", is shown as returned.
        if (cacheSize != null && cacheSize.equals("0.0Byte")) {
            cacheSize = "0KB";
        }
        // Skips the update if the row has already been unbound.
        if (stvPersonClear != null) {
            stvPersonClear.setRightString(cacheSize);
        }
    }

    @Override
    protected void onImageChooseResult(String path) {
        // Local preview at 52dp, shown before the upload so the avatar changes at once.
        RequestOptions requestOptions = RequestOptionsManager.getAvatarOptions()
                .override(DeviceUtils.dipToPX(52.0F));
        GlideArms.with(this)
                .load(path)
                .apply(requestOptions)
                .into(civPersonAvatar);
        // The upload starts right after the preview; if it fails, the preview stays but no profile
        // update is sent.
        uploadFile(path);
    }

    private void uploadFile(String path) {
        File file = new File(path);
        // Sends the whole file as one multipart part named "file" under its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .uploadFile(body)
                .map(baseResp -> baseResp.getResults().get(0))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String url) {
                        // A null or empty URL stops here, so no profile update is sent.
                        if (!TextUtils.isEmpty(url)) {
                            headImage = url;
                            updateUserInfo();
                        }
                    }
                });
    }

    //修改头像
    private void updateUserInfo() {
        // Only headImage is set on this request.
        UserNurseRequest request = new UserNurseRequest();
        request.headImage = headImage;
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .updateNurseUserInfo(request)
                .compose(RxUtils.applySchedulers(true))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object list) {
                        RxToast.success("编辑头像成功");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so this compiles without a throws clause; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
