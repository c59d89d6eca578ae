/*
 * Base activity that every screen extends. It hooks up the optional title bar and pull-to-refresh
 * layout, sets the status bar style, and loads data through requestData on create and, if enabled,
 * on resume after a pause. It also offers a bottom dialog for picking an image from the gallery or
 * camera. Each picker launch is wrapped in a join point and closure that SysPermissionAspect
 * proceeds through into the static doShowImageWith... bodies. The picked result comes back through
 * onActivityResult to the onImageChooseResult hooks. Fragment navigation, back handling and
 * animators are forwarded to a SupportActivityDelegate, whose lifecycle calls sit around the
 * matching super calls.
 */
package com.ralvenex.medical.app;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.ralvenex.medical.R;
import com.ralvenex.medical.aspect.SysPermissionAspect;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.MPermissionUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.CommonTitleView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.UMShareAPI;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.annotation.Annotation;
import java.util.List;

import me.common.annotation.aspect.Permission;
import me.common.utils.DeviceUtils;
import me.common.utils.InputMethodUtils;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <p>Description: 所有activity继承，进行一些公共处理</p>
 *
 */
public abstract class BaseSupportActivity<P extends IPresenter> extends BaseActivity<P>
        implements ISupportActivity, IView {

    // 权限切面使用的连接点及注解缓存
    private static Annotation galleryPermission;
    private static Annotation cameraPermission;
    /**
     * Built once in the static initializer; each call to showImageWithGallery or
     * showImageWithCamera makes a fresh JoinPoint from these.
     */
    private static JoinPoint.StaticPart galleryJoinPoint;
    private static JoinPoint.StaticPart cameraJoinPoint;

    static {
        // Runs at class load, before any instance exists, so the static parts are ready before the
        // picker entry points read them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each signature describes a no-argument void method of this class, matching the two
        // intercepted picker methods below.
        Factory factory = new Factory("BaseSupportActivity.java", BaseSupportActivity.class);
        galleryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "showImageWithGallery", "com.ralvenex.medical.app.BaseSupportActivity", "",
                        "", "", "void"), 350);
        cameraJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "showImageWithCamera", "com.ralvenex.medical.app.BaseSupportActivity", "",
                        "", "", "void"), 366);
    }

    /**
     * Uses the runtime class, so each subclass gets its own simple name, not
     * "BaseSupportActivity".
     */
    public String TAG = getClass().getSimpleName();

    /**
     * Package-private so BaseSupportActivity_ViewBinding can assign it; it stays null when the
     * layout has no R.id.title_view.
     */
    CommonTitleView mTitleView;

    /**
     * Stays null when the layout has no R.id.ptr_layout; whether it is present decides EventBus
     * registration and whether loads go through the refresh header.
     */
    protected PtrClassicFrameLayout ptrLayout;

    private RxErrorHandler mErrorHandler;
    private BaseDialog avatarDialog;
    private String imageChooseTitle;
    /**
     * Set true in onPause and consumed in onResume, so a reload on resume happens only once after
     * each pause.
     */
    private boolean isShouldRefresh;
    private int requestCode;
    /**
     * Passed to the picker as the preselected media; it is null whenever the dialog is opened
     * through the no-list overloads.
     */
    private List<LocalMedia> select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate gets the bundle before super.onCreate; mTitleView and ptrLayout are read
        // only after super.onCreate, so both are null if the layout lacks their ids.
        mDelegate.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        if (mTitleView != null) {
            // Forwards title clicks to overridable hooks, so subclasses override onLeftClick,
            // onTitleClick or onRightClick instead of setting their own listener.
            mTitleView.setOnTitleItemClickListener(new CommonTitleView.SimpleOnTitleItemClickListener() {
                @Override
                public void onLeftClick() {
                    BaseSupportActivity.this.onLeftClick();
                }

                @Override
                public void onTitleClick() {
                    BaseSupportActivity.this.onTitleClick();
                }

                @Override
                public void onRightClick(View view) {
                    BaseSupportActivity.this.onRightClick(view);
                }
            });
        }
        if (ptrLayout != null) {
            // Registers only when ptrLayout exists, the same condition onDestroy uses to
            // unregister; this is what lets onRefreshComplete receive its event.
            EventBus.getDefault().register(this);
            ptrLayout.setLastUpdateTimeRelateObject(this);
            ptrLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Both a pull gesture and autoRefresh end up here, so requestData is the
                    // single load entry for refreshable screens.
                    requestData();
                }
            });
            // autoRefresh triggers onRefreshBegin, so the first load shows the refresh header;
            // without the layout, requestData runs directly, and each onCreate starts exactly one
            // load.
            ptrLayout.autoRefresh();
        } else {
            requestData();
        }
    }

    protected RxErrorHandler getErrorHandler() {
        // Built lazily on first use and then reused for the rest of this activity's life.
        if (mErrorHandler == null) {
            mErrorHandler = RxErrorHandler
                    .builder()
                    .with(this)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
        }

        return mErrorHandler;
    }

    //获取用户信息
    protected UserEntity getUserInfo() {
        return UserUtils.getInstance().getUserInfo();
    }

    /**
     * Delivered by EventBus for this tag only while registered, which needs a non-null ptrLayout;
     * the boolean is ignored, and the isRefreshing check makes repeated posts harmless.
     */
    @Subscriber(tag = "event_refresh_complete")
    protected void onRefreshComplete(boolean bValue) {
        if (ptrLayout != null && ptrLayout.isRefreshing()) {
            ptrLayout.refreshComplete();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Runs on every setContentView call, so a subclass that swaps layouts gets the status bar
        // settings applied again.
        super.setContentView(layoutResID);
        View fitWindowView = getFitWindowView();
        if (fitWindowView != null) {
            //为该view适配状态栏高度
            ImmersionBar.setTitleBar(this, fitWindowView);
        }
        //默认状态栏字体为深色
        ImmersionBar.with(this)
                .statusBarDarkFont(isDarkEnable(), 0.3f)
                .init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Example: with isRequestDataOnResume returning true, the first onResume after onCreate
        // does nothing because the flag is still false; after onPause sets it, the next onResume
        // reloads once and clears it.
        if (isRequestDataOnResume() && isShouldRefresh) {
            isShouldRefresh = false;
            if (ptrLayout != null)
                ptrLayout.autoRefresh();
            else
                requestData();
        }
    }

    /**
     * 返回需要适配状态栏的View，默认为 R.id.fit_window_view
     */
    protected View getFitWindowView() {
        // findViewById returns null when the id is absent, and setContentView then skips the
        // status bar height adjustment.
        return findViewById(R.id.fit_window_view);
    }

    public CommonTitleView getTitleView() {
        return mTitleView;
    }

    public void onLeftClick() {
        // onBackPressed is final and goes to the delegate, so the title's back button follows the
        // same fragment-aware back handling as the system key.
        onBackPressed();
    }

    protected void onTitleClick() {}

    public void onRightClick(View view){}

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout id comes from the subclass through getLayoutId.
        return getLayoutId(savedInstanceState);
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters under the same ptrLayout condition used for registration in onCreate;
        // ImmersionBar is released after super.onDestroy.
        mDelegate.onDestroy();
        if (ptrLayout != null)
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                    int[] grantResults) {
        // MPermissionUtils sees the results first, so the callbacks for its own requests fire
        // before the default handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, whatever the request code, so its
        // callbacks finish even on screens that pick images.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result goes on; a cancelled pick runs neither
        // onImageChooseResult hook.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // 例如 LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准
            onImageChooseResult(selectList);
            // The list hook above gets the raw list even when it is null or empty; the path hook
            // gets only the first item. Example: cropped and compressed gives the compress path,
            // cropped only gives the cut path, and neither gives the original path.
            if (null != selectList && selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                onImageChooseResult( media.isCompressed() ? media.getCompressPath() :
                        media.isCut() ? media.getCutPath() : media.getPath());
            }
        }
    }

    /**
     * No-op by default; override it for multi-select screens that need every picked item.
     */
    public void onImageChooseResult(List<LocalMedia> selectList){

    }

    protected void onImageChooseResult(String path) {
    }

    /**
     * Writes the same field as setImageChooseTitle, so whichever setter runs last sets the dialog
     * title; it returns this for chaining.
     */
    public BaseSupportActivity setImageChooseUploadingTitle(String imageChooseUploadingTitle) {
        this.imageChooseTitle = imageChooseUploadingTitle;
        return this;
    }

    /**
     * Read on the next showImageChooseDialog call; null or empty hides the title view.
     */
    public BaseSupportActivity setImageChooseTitle(String imageChooseTitle) {
        this.imageChooseTitle = imageChooseTitle;
        return this;
    }

    //调用系统打电话
    protected void callPhone(String number){
        // Dialing starts only from the confirm button; cancel just closes the dialog.
        new TipsDialog.Builder(this)
                .setContent("确定要拨打" + number + "?")
                .setCancelBtn("取消")
                .setConfirmBtn("确定", view -> {
                    DeviceUtils.openCallPhone(BaseSupportActivity.this,number);
                })
                .create()
                .show();
    }

    protected void showImageChooseDialog() {
        // The null literal resolves to the List overload because an int cannot be null, so the
        // dialog opens with no preselection.
        showImageChooseDialog(null);
    }

    protected void showImageChooseDialog(int requestCode) {
        // Stores the code, then opens the dialog with no preselection through the List overload.
        this.requestCode = requestCode;
        showImageChooseDialog(null);
    }

    protected void showImageChooseDialog(List<LocalMedia> select) {
        this.select = select;
        // The dialog is built once and reused, with mClickListener bound at creation; only the
        // title is refreshed on each show.
        if (avatarDialog == null) {
            avatarDialog = new BaseDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setInnerMargin(12,12,12,12)
                    .setContentRes(R.layout.dialog_avatar)
                    .setOnClickListener(mClickListener)
                    .create();
        }
        TextView tvTitle = avatarDialog.contentView.findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(imageChooseTitle)){
            tvTitle.setText(imageChooseTitle);
            tvTitle.setVisibility(View.VISIBLE);
        }else {
            tvTitle.setVisibility(View.GONE);
        }
        avatarDialog.show();
    }

    /**
     * A field initializer, so it is set at construction, before any dialog can be built; both
     * cancel ids only dismiss.
     */
    private BaseDialog.OnClickListener mClickListener = new BaseDialog.OnClickListener() {
        @Override
        public void onClick(BaseDialog dialog, View view) {
            switch (view.getId()) {
                case R.id.btn_photo:
                    // The picker launch, which may first go through the permission aspect, is
                    // started before the dialog is dismissed.
                    showImageWithGallery();
                    avatarDialog.dismiss();
                    break;
                case R.id.btn_camera:
                    showImageWithCamera();
                    avatarDialog.dismiss();
                    break;
                case R.id.btn_cancel:
                    avatarDialog.dismiss();
                    break;
                case R.id.btn_cancel_select:
                    avatarDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Body of showImageWithGallery. GalleryClosure calls it once the permission aspect proceeds.
     * Cropping follows isEnableCrop, which by default enables it only in single-select mode.
     */
    static final void doShowImageWithGallery(BaseSupportActivity activity, JoinPoint joinPoint) {
        //进入相册
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(activity.getSelectMode())
                .isCamera(false)
                //单选模式下进行裁剪
                .enableCrop(activity.isEnableCrop())
                //是否圆形裁剪
                .circleDimmedLayer(activity.getCircleCropEnable())
                //是否显示框
                .showCropFrame(false)
                //是否显示格子
                .showCropGrid(false)
                .compress(true)
                .selectionMedia(activity.select)
                .minimumCompressSize(512)// 小于512kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * This annotation is read reflectively below and handed to SysPermissionAspect with the join
     * point; the picker opens only when the aspect proceeds through GalleryClosure.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showImageWithGallery() {
        try {
            // This activity is both the "this" and the target of the join point.
            JoinPoint joinPoint = Factory.makeJP(galleryJoinPoint, this, this);
            SysPermissionAspect aspect = SysPermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // 将闭包与连接点关联，交由权限切面检查后执行
            ProceedingJoinPoint proceedingJoinPoint = new GalleryClosure(args).linkClosureAndJoinPoint(69648);
            // Cached in a static field after the first lookup; getDeclaredMethod on
            // BaseSupportActivity always reads the base method's annotation, even for a subclass
            // instance.
            Annotation annotation = galleryPermission;
            if (annotation == null) {
                annotation = BaseSupportActivity.class.getDeclaredMethod("showImageWithGallery")
                        .getAnnotation(Permission.class);
                galleryPermission = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves this method unwrapped even though it
            // declares no throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Run through CameraClosure. It sets the same options as the gallery body but opens the
     * camera, and its result also arrives as CHOOSE_REQUEST, so onActivityResult treats both
     * sources alike.
     */
    static final void doShowImageWithCamera(BaseSupportActivity activity, JoinPoint joinPoint) {
        //打开相机
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(activity.getSelectMode())
                .isCamera(true)
                //单选模式下进行裁剪
                .enableCrop(activity.isEnableCrop())
                //是否圆形裁剪
                .circleDimmedLayer(activity.getCircleCropEnable())
                //是否显示框
                .showCropFrame(false)
                //是否显示格子
                .showCropGrid(false)
                .compress(true)
                .selectionMedia(activity.select)
                .minimumCompressSize(512)// 小于512kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Declares the same storage permission as the gallery entry and follows the same join point,
     * closure and cached-annotation steps.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showImageWithCamera() {
        try {
            JoinPoint joinPoint = Factory.makeJP(cameraJoinPoint, this, this);
            SysPermissionAspect aspect = SysPermissionAspect.aspectOf();
            Object[] args = {this, joinPoint};
            // 将闭包与连接点关联，交由权限切面检查后执行
            ProceedingJoinPoint proceedingJoinPoint = new CameraClosure(args).linkClosureAndJoinPoint(69648);
            // A separate cache from the gallery one, because each method's own annotation is read.
            Annotation annotation = cameraPermission;
            if (annotation == null) {
                annotation = BaseSupportActivity.class.getDeclaredMethod("showImageWithCamera")
                        .getAnnotation(Permission.class);
                cameraPermission = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 获取是否可裁剪 默认单选时裁剪
     */
    protected boolean isEnableCrop() {
        // Follows getSelectMode, so a subclass that switches to multiple selection also turns
        // cropping off unless it overrides this method too.
        return getSelectMode() == PictureConfig.SINGLE;
    }

    /**
     * 获取圆形裁剪 默认否
     */
    protected boolean getCircleCropEnable() {
        return false;
    }

    /**
     * 获取选择模式 默认单选
     */
    protected int getSelectMode() {
        // Read by both picker bodies, and by isEnableCrop.
        return PictureConfig.SINGLE;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the pause so the next onResume can reload when isRequestDataOnResume allows it.
        isShouldRefresh = true;
        InputMethodUtils.hideSoftInput(this);
    }

    /**
     * 页面数据请求
     */
    protected void requestData(){

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity because no view consumed them close the soft keyboard.
        InputMethodUtils.hideSoftInput(this);
        return super.onTouchEvent(event);
    }

    /**
     * 是否在onResume()中重新请求数据（仅在界面经过onPause()之后），默认否
     */
    protected boolean isRequestDataOnResume(){
        return false;
    }

    /**
     * 状态栏字体是否深色，默认是
     */
    protected boolean isDarkEnable() {
        return true;
    }

    /**
     * ---------------------------framework接入-----------------------------------------
     */

    final SupportActivityDelegate mDelegate = new SupportActivityDelegate(this);

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return mDelegate;
    }

    /**
     * Perform some extra transactions.
     * 额外的事务：自定义Tag，添加SharedElement动画，操作非回退栈Fragment
     */
    @Override
    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    /**
     * 获取栈内的fragment对象
     */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The delegate runs after super.onPostCreate.
        mDelegate.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate is asked first; when it returns true, super.dispatchTouchEvent is skipped
        // and the views get no event.
        return mDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    /**
     * 不建议复写该方法,请使用 {@link #onBackPressedSupport} 代替
     */
    @Override
    final public void onBackPressed() {
        mDelegate.onBackPressed();
    }

    /**
     * 回退事件处理，交由 SupportActivityDelegate
     */
    @Override
    public void onBackPressedSupport() {
        mDelegate.onBackPressedSupport();
    }

    /**
     * 获取设置的全局动画
     *
     * @return FragmentAnimator
     */
    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    /**
     * 设置全局动画
     *
     * @param fragmentAnimator FragmentAnimator
     */
    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    /**
     * 构建Fragment转场动画
     *
     * @return FragmentAnimator对象
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    /**
     * This method and the navigation methods after it pass their arguments straight to mDelegate,
     * which performs the fragment transactions.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment to, boolean addToBack, boolean allowAnim) {
        mDelegate.loadRootFragment(containerId, to, addToBack, allowAnim);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    public void start(final ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        mDelegate.startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.startWithPop(toFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        mDelegate.replaceFragment(toFragment, addToBack);
    }

    public void pop() {
        mDelegate.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public void setDefaultFragmentBackground(int backgroundRes) {
        mDelegate.setDefaultFragmentBackground(backgroundRes);
    }

    /**
     * 得到位于栈顶Fragment
     */
    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    /**
     * 得到当前活动的Fragment
     */
    public ISupportFragment getActiveFragment() {
        return SupportHelper.getActiveFragment(getSupportFragmentManager());
    }

    @Override
    public void showLoading() {
        // Loading is shown and hidden through the shared LoadingDialog.get() instance, not a
        // dialog owned by this activity.
        LoadingDialog.get().showLoading();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.get().hideLoading();
    }
    
    @Override
    public void showMessage(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) RxToast.info(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        // A null intent throws here, before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Goes through the delegate's back handling, the same path as the back key.
        onBackPressed();
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    // 不经包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the type variable is erased, so the original Throwable is thrown
        // as is; the RuntimeException return type only lets callers write "throw rethrow(...)",
        // and the method never returns normally.
        throw (T) thrown;
    }
}
