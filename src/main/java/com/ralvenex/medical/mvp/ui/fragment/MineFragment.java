/*
 * Fills the doctor's profile page from the locally stored user and refreshes it from the server
 * each time the page becomes visible. After a refresh, the store is re-read to set the name,
 * score, avatar and verification row. Taps on the rows reach a single click handler that switches
 * on the view id to open other screens, clear the cache, check for updates, log out or delete the
 * account. Choosing a new avatar shows the local image at once, uploads it, saves the returned
 * path to the profile and then refreshes again. `userResult` carries the last verification status
 * from a refresh to a later tap on the verification row.
 */
package com.ralvenex.medical.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportFragment;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.request.UserNurseRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.model.entity.VerifyEntity;
import com.ralvenex.medical.mvp.ui.activity.doctor.DoctorBalanceActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.AboutUsActivity;
import com.ralvenex.medical.mvp.ui.activity.setting.PwdChangeActivity;
import com.ralvenex.medical.upgraded.AppUpdateManager;
import com.ralvenex.medical.utils.FileCacheUtils;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.SuperTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.io.File;

import me.common.annotation.aspect.CheckLogin;
import me.common.annotation.aspect.SingleClick;
import me.common.utils.DataUtils;
import me.common.utils.DeviceUtils;
import me.common.utils.RxFileUtils;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineFragment extends BaseSupportFragment {

    CircleImageView mCivHeader;
    TextView mtvNick;
    TextView mtvNickName;
    MaterialRatingBar mRatingStar;
    TextView mtvRatingValue;
    SuperTextView stvMeReport;
    SuperTextView stvMePwd;
    SuperTextView stvCache;
    SuperTextView stvUpdate;
    /**
     * Snapshot of the stored user, read once in initData; renderDoctorUserInfo uses its own local
     * of the same name and never updates this field.
     */
    private UserEntity userInfo;
    /**
     * Server path returned by the avatar upload, set just before updateUserInfo sends it.
     */
    private String headImage;
    private String doctorNo;
    /**
     * Last entity passed to refreshAuthStatus; the verification row's click uses its status and
     * audit fields to choose the next screen.
     */
    private UserEntity userResult;

    /**
     * An empty Bundle is set so getArguments() on this fragment returns a Bundle, not null.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses only the cached user with no network call; when none is stored the views keep their
        // layout defaults until onSupportVisible's refresh renders them.
        userInfo = UserUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            mtvNick.setText(userInfo.getName());
            mtvNickName.setText(userInfo.getSiName());
            GlideArms.with(this).load(Api.getImgUrl(userInfo.getHeadImage())).apply(RequestOptionsManager.getAvatarOptions()).into(mCivHeader);
            doctorNo = userInfo.getNo();
            mRatingStar.setRating(userInfo.getScore());
            mtvRatingValue.setText(userInfo.getScore() + "分");
        }
        // Placeholder version text, replaced whenever a checkVersion callback passes a string to
        // setRightString.
        stvUpdate.setRightString("3.1");
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Disabled each time the page shows, so the verification row cannot be tapped until
        // refreshAuthStatus enables it; a status outside 1, 2 and 4 leaves it disabled.
        stvMeReport.setEnabled(false);
        stvCache.setRightString(DataUtils.byte2FitSize(RxFileUtils.getCacheSize(_mActivity)));
        // The refreshed entity passed to the callback is ignored; renderDoctorUserInfo reads the
        // user back from UserUtils.
        DataManager.get().refreshUserInfo(userEntity -> {
            renderDoctorUserInfo();
        });
        // Runs with false on each visit, while a tap on the update row runs the same check with
        // true.
        AppUpdateManager.getInstance().checkVersion(_mActivity,false,stvUpdate::setRightString);
    }

    /**
     * Stores the entity first so that any enabled row already has a non-null userResult to read on
     * click. Status 1 and 2 get gold text, status 4 gets the tab colour with the check mark set,
     * and any other value only changes the label.
     */
    private void refreshAuthStatus(UserEntity response) {
        userResult = response;
        if (response.attestateStatus == 1) {
            stvMeReport.setEnabled(true);
            stvMeReport.setRightString("已认证");
            stvMeReport.setRightTextColor(getResources().getColor(R.color.text_FFC75A));
        } else if (response.attestateStatus == 4) {
            stvMeReport.setEnabled(true);
            stvMeReport.setRightString("认证失败");
            stvMeReport.setCbChecked(true);
            stvMeReport.setRightTextColor(getResources().getColor(R.color.tab_select));
        } else if (response.attestateStatus == 2) {
            stvMeReport.setEnabled(true);
            stvMeReport.setRightString("未认证");
            stvMeReport.setRightTextColor(getResources().getColor(R.color.text_FFC75A));
        } else {
            stvMeReport.setRightString("审核中");
        }
    }


    @SingleClick
    @CheckLogin(value = {R.id.stv_me_report, R.id.stv_my_wallet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_header:
                setImageChooseTitle("修改头像");
                showImageChooseDialog();
                break;
            case R.id.stv_me_report:
                // A failed review (status 4) opens the detail screen with the audit reason and the
                // doctor-or-nurse value; statuses 1 and 2 open the success screen with true.
                if (userResult.attestateStatus == 4) {
                    RouterUtils.startAuthDetailActivity(new VerifyEntity(userResult.auditReason, userResult.doctorOrNurse));
                } else {
                    RouterUtils.startSuccessActivity(true);
                }
                break;
            case R.id.stv_me_pwd:
                ArmsUtils.startActivity(PwdChangeActivity.class);
                break;
            case R.id.stv_my_wallet:
                ArmsUtils.startActivity(DoctorBalanceActivity.class);
                break;
            case R.id.stv_cache:
                // Both caches are cleared before the size is read again, so the row shows the size
                // left after cleaning.
                RxFileUtils.cleanExternalCache(_mActivity);
                RxFileUtils.cleanInternalCache(_mActivity);
                RxToast.success("清除成功");
                stvCache.setRightString(DataUtils.byte2FitSize(RxFileUtils.getCacheSize(_mActivity)));
                break;
            case R.id.stv_update:
                AppUpdateManager.getInstance().checkVersion(_mActivity,true, stvUpdate::setRightString);
                break;
            case R.id.stv_about_us:
                ArmsUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.stv_delete:
                // Deletion runs only after the user confirms; the login screen opens and the IM
                // connection closes only when the callback reports true, so on false the user
                // stays on this page.
                new TipsDialog.Builder(_mActivity)
                        .setContent("注销后该账号及账号下的数据将全部被清除且无法找回，确定要注销账号吗？")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", view1 -> {
                            //弹框确定按钮回调
                            DataManager.get().deleteAccount(aBoolean -> {
                                if (aBoolean) {
                                    RouterUtils.startLoginActivity();
                                    RongIM.getInstance().disconnect();
                                }
                            });

                        })
                        .create().show();
                break;
            case R.id.tv_logout:
                new TipsDialog.Builder(_mActivity)
                        .setContent("确定退出登录吗？")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", view1 -> {
                            //弹框确定按钮回调
                            UserUtils.getInstance().clearUser();
                            RouterUtils.startLoginActivity();
                            RongIM.getInstance().disconnect();
                        })
                        .create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Clears app data through FileCacheUtils, then setCache shows the new size.
     */
    private void clearMineCache() {
        FileCacheUtils.cleanApplicationData(mContext);
        setCache();
    }

    private void setCache() {
        String cacheSize = FileCacheUtils.getCacheSize(mContext);
        // For example "0.0Byte" is shown as "0KB"; any other string, and null, is shown unchanged.
        if (cacheSize!=null&&cacheSize.equals("0.0Byte")) {
            cacheSize = "0KB";
        }
        // The row field is null once the bindings are released, so the label is set only while the
        // view is still bound.
        if (null != stvCache) {
            stvCache.setRightString(cacheSize);
        }

    }

    @Override
    protected void onImageChooseResult(String face) {
        File file = new File(face);
        RequestOptions options = RequestOptionsManager
                .getAvatarOptions()
                .override(DeviceUtils.dipToPX(52));
        // The local file is shown at once at a 52dp size, before the upload completes, so the user
        // sees the new avatar without waiting.
        GlideArms.with(this).load(face).apply(options).into(mCivHeader);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The image is sent as a multipart part named "file", with the local file name as its file
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        ArmsUtils.obtainAppComponentFromContext(_mActivity)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .uploadFile(body)
                .map(response -> response.getResults().get(0))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseSubscriber<String>(getErrorHandler()) {
                    @Override
                    public void onSuccess(String data) {
                        // An empty path skips the profile update, so the server keeps the old
                        // avatar while the header still shows the local preview.
                        if (!TextUtils.isEmpty(data)) {
                            headImage = data;
                            updateUserInfo();
                        }
                    }
                });

    }

    /**
     * 更新医生个人信息
     */
    private void updateUserInfo() {
        // Only headImage is filled in the request; the other profile fields are left at their
        // defaults.
        UserNurseRequest userNurseRequest = new UserNurseRequest();
        userNurseRequest.headImage=headImage;

        ArmsUtils.obtainAppComponentFromContext(getActivity())
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .updateDoctorUserInfo(userNurseRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) getActivity(), ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object response) {
                        RxToast.success("修改医生头像成功");
                        //刷新用户信息
                        DataManager.get().refreshUserInfo(userEntity -> {
                            renderDoctorUserInfo();
                        });
                    }
                });
    }


    @Override
    protected boolean getCircleCropEnable() {
        return true;
    }

    /**
     * Reads the stored user, updates the verification row first and then the name, score and
     * avatar; returns without touching any view when no user is stored.
     */
    private void renderDoctorUserInfo() {
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        if (userInfo == null) return;
        refreshAuthStatus(userInfo);
        mtvNick.setText(userInfo.getName());
        mtvNickName.setText(userInfo.getSiName());

        mRatingStar.setRating(userInfo.getScore());
        mtvRatingValue.setText(userInfo.getScore() + "分");
        GlideArms.with(this).load(Api.getImgUrl(userInfo.getHeadImage())).apply(RequestOptionsManager.getAvatarOptions()).into(mCivHeader);

    }
}
