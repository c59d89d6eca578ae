/*
 * Base fragment for the app's screens that joins the MVP base fragment to Fragmentation's
 * ISupportFragment; most lifecycle and navigation calls forward to one SupportFragmentDelegate,
 * and the rest adds shared screen behaviour. On lazy init it runs initEvent, then either wires an
 * optional pull-to-refresh layout (registering on EventBus and auto-refreshing) or calls
 * requestData directly. Image picking starts at showImageChooseDialog, where a button routes
 * through the SysPermissionAspect around advice to a PictureSelector body; the picked media
 * returns through onActivityResult to the two onImageChooseResult hooks. Status-bar handling pads
 * a fit_window_view and re-applies ImmersionBar whenever the fragment becomes visible.
 */
package com.ralvenex.medical.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseFragment;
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
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * P is the presenter type injected into the base fragment; subclasses supply the layout through
 * getFragmentLayoutId and may override requestData, initEvent and the image hooks.
 */
public abstract class BaseSupportFragment<P extends IPresenter> extends BaseFragment<P> implements IView, ISupportFragment {
    /**
     * Taken from the runtime class, so each subclass gets its own simple name rather than this
     * base class's.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Bound optionally, so it stays null when a subclass layout has no title_view; callers of
     * getTitleView must check for null.
     */
    @Nullable
    @BindView(R.id.title_view)
    CommonTitleView mTitleView;
    /**
     * Built on the first showImageChooseDialog call and reused afterwards; the picker bodies and
     * the cancel button dismiss it, so they assume that call happened first.
     */
    private BaseDialog avatarDialog = null;
    /**
     * Null until onAttach copies it from the delegate; getErrorHandler and the status-bar padding
     * read it, so they need an attached fragment.
     */
    protected FragmentActivity _mActivity;
    /**
     * Created together with the fragment, before any lifecycle callback, so the forwarding methods
     * below can use it from onAttach onward.
     */
    final SupportFragmentDelegate mDelegate = new SupportFragmentDelegate(this);
    private RxErrorHandler mErrorHandler;
    /**
     * Media list from the last showImageChooseDialog call, handed to PictureSelector as the
     * preselection; null when the no-argument overload was used.
     */
    private List<LocalMedia> select;
    @Nullable
    public CommonTitleView getTitleView() {
        return mTitleView;
    }

    /**
     * Reads the user through the UserUtils singleton on each call instead of keeping a copy in the
     * fragment.
     */
    public UserEntity getUserInfo() {
        return UserUtils.getInstance().getUserInfo();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would give the view a parent twice.
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    /**
     * Holds the view last found by getFitWindowView for the most recent view passed to it.
     */
    private View titleView;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //为状态栏高度留出顶部内边距
        View titleView = getFitWindowView(view);
        if (titleView != null) {
            // Example: a root top padding of 0 and a 24px status bar give the fit_window_view a
            // top padding of 24; left, right and bottom copy the root view's padding, not the fit
            // view's own.
            titleView.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ImmersionBar.getStatusBarHeight(_mActivity),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Looks up fit_window_view under the given view and caches it in the field; with a null view
     * it returns whatever the previous call found, or null if none ran.
     */
    protected View getFitWindowView(View view) {
        if (view != null) titleView = view.findViewById(R.id.fit_window_view);
        return titleView;
    }

    @Override
    public void showLoading() {
        LoadingDialog.get().showLoading();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.get().hideLoading();
    }

    /**
     * Built lazily on first use with the attached activity and ResponseErrorListenerImpl, then
     * reused for the fragment's lifetime; calling it before onAttach would hand a null activity to
     * the builder.
     */
    protected RxErrorHandler getErrorHandler() {
        if (mErrorHandler == null)
            mErrorHandler = RxErrorHandler.builder()
                    .with(_mActivity)
                    .responseErrorListener(new ResponseErrorListenerImpl())
                    .build();
        return mErrorHandler;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the toast.
        Preconditions.checkNotNull(message);
        RxToast.info(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Pops through Fragmentation, so this fragment is removed from its stack rather than its
        // activity finished.
        pop();
    }
    /**
     * Empty, so nothing is injected here unless a subclass overrides it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissionUtils first, then to the normal fragment handling.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected abstract int getFragmentLayoutId();

    @Override
    public void initData(Bundle savedInstanceState){}

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return mDelegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return mDelegate.extraTransaction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The delegate must receive the activity before the next line reads _mActivity back from
        // it.
        mDelegate.onAttach(activity);
        _mActivity = mDelegate.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The animation comes only from the delegate and the superclass is not consulted, so
        // Fragmentation's transition animations replace the default ones.
        return mDelegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDelegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDelegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        mDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mDelegate.onDestroy();
        // Unregisters under the same ptrLayout check that guarded registration in onLazyInitView,
        // keeping the two balanced; fragments without a refresh layout never registered.
        if (ptrLayout != null)
            EventBus.getDefault().unregister(this);
        super.onDestroy();
        //在Fragment中的onDestroy中调用immersionBar.destroy()，
        // 若该Fragment 使用的Activity是所有Fragment公用的，则必须在关联的Activity的onDestroy中调用ImmersionBar.destroy(this, getDialog())
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mDelegate.onHiddenChanged(hidden);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mDelegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void enqueueAction(Runnable runnable) {
        mDelegate.enqueueAction(runnable);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        mDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // The delegate's lazy-init step runs first, then initEvent before any data request, so
        // listeners set up there are ready when requestData fires.
        mDelegate.onLazyInitView(savedInstanceState);

        initEvent(savedInstanceState);
        // With a refresh layout, autoRefresh starts a refresh whose onRefreshBegin calls
        // requestData, so the first load shows the spinner; without one requestData is called
        // directly, and either way the first load starts here.
        if (ptrLayout != null) {
            // Registration lets onRefreshComplete receive the refresh-complete post that stops the
            // spinner.
            EventBus.getDefault().register(this);
            ptrLayout.setLastUpdateTimeRelateObject(this);
            ptrLayout.setPtrHandler(new PtrDefaultHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    requestData();
                }
            });
            ptrLayout.autoRefresh();
        } else requestData();
        // Set only after the first request has been started, so subclasses can tell the first load
        // from later ones.
        isInit = true;
    }

    protected void initEvent(Bundle savedInstanceState) {
    }

    /**
     * False until onLazyInitView finishes; nothing in this class resets it.
     */
    protected boolean isInit;
    /**
     * Optional pull-to-refresh container; whether it is null decides whether onLazyInitView and
     * onDestroy register and unregister with EventBus.
     */
    @Nullable
    @BindView(R.id.ptr_layout)
    public PtrClassicFrameLayout ptrLayout;

    @Override
    public void setData(Object data) {

    }

    /**
     * Every registered fragment receives a post with this tag; the boolean payload is ignored, and
     * a post while not refreshing does nothing.
     */
    @Subscriber(tag = "event_refresh_complete")
    protected void onRefreshComplete(boolean close) {
        if (ptrLayout != null && ptrLayout.isRefreshing())
            ptrLayout.refreshComplete();
    }

    protected void requestData() {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, whatever its codes, before this class
        // looks for image results.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Only a RESULT_OK result with CHOOSE_REQUEST is handled; any other code pair
                    // falls through untouched.
                    case PictureConfig.CHOOSE_REQUEST: {
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        // The list hook runs before the empty check, so it may receive null or an
                        // empty list; the path hook below runs only for a non-empty list and only
                        // gets the first item.
                        onImageChooseResult(result);
                        if (result == null || result.size() <= 0) return;
                        LocalMedia localMedia = result.get(0);
                        String path;
                        // A compressed path wins over a cut path: an item with both isCompressed
                        // and isCut set yields its compress path, and only an item with neither
                        // yields the original path.
                        if (localMedia.isCompressed()) {
                            path = localMedia.getCompressPath();//压缩后的图片路径
                        } else if (localMedia.isCut()) {
                            path = localMedia.getCutPath();//裁剪后的图片路径
                        } else {
                            path = localMedia.getPath();//原始图片路径
                        }
                        onImageChooseResult(path);
                        break;
                    }
                }
                break;
        }
    }

    public void onImageChooseResult(List<LocalMedia> imagePath) {

    }

    protected void onImageChooseResult(String imagePath) {

    }

    /**
     * Returns this for chaining; the title is read on each showImageChooseDialog, so it affects
     * the next show, and a null or empty title hides the title row.
     */
    public BaseSupportFragment setImageChooseTitle(String imageChooseTitle) {
        this.imageChooseTitle = imageChooseTitle;
        return this;
    }

    protected void showImageChooseDialog() {
        showImageChooseDialog(null);
    }

    /**
     * Records the preselection first so the camera or gallery body sees it, then builds the bottom
     * dialog once and only refreshes its title on later calls.
     */
    protected void showImageChooseDialog(List<LocalMedia> select) {
        this.select = select;
        if (avatarDialog == null) {
            avatarDialog = new BaseDialog.Builder(getActivity())
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setInnerMargin(12, 12, 12, 12)
                    .setContentRes(R.layout.dialog_avatar)
                    .setOnClickListener(mClickListener)
                    .create();
        }
        // The title state is refreshed on every show because the dialog is reused; without the
        // GONE branch a cleared title would keep showing the old text.
        TextView tv_title = (TextView) avatarDialog.contentView.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(imageChooseTitle)) {
            tv_title.setText(imageChooseTitle);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }

        avatarDialog.show();
    }

    private String imageChooseTitle;

    /**
     * Camera and gallery clicks do not dismiss here, because their body methods dismiss after
     * launching PictureSelector; clicks on any other view id are ignored.
     */
    private BaseDialog.OnClickListener mClickListener = new BaseDialog.OnClickListener() {
        @Override
        public void onClick(BaseDialog dialog, View view) {
            switch (view.getId()) {
                case R.id.btn_camera://相机
                    showImageWithCamera();
                    break;
                case R.id.btn_photo: {
                    showImageWithGallery();
                    break;
                }
                case R.id.btn_cancel:
                    avatarDialog.dismiss();

                    break;
            }
        }
    };

    /**
     * Default false; both picker bodies read it fresh each time they launch.
     */
    protected boolean getCircleCropEnable() {
        return false;
    }

    /**
     * The single default also turns cropping on, since both bodies enable crop only when this
     * equals PictureConfig.SINGLE; a subclass returning any other mode gets no crop.
     */
    protected int getSelectMode() {
        return PictureConfig.SINGLE;
    }

    /**
     * Static join-point descriptors built once in the static block and shared by every instance
     * and subclass; the annotation fields start null and are filled on first use.
     */
    private static JoinPoint.StaticPart galleryJoinPoint;
    private static Annotation galleryAnnotation;

    private static JoinPoint.StaticPart cameraJoinPoint;
    private static Annotation cameraAnnotation;

    /**
     * Builds a runtime join point for this call and passes it, wrapped in a CameraClosure, to
     * SysPermissionAspect's around advice together with this method's Permission annotation; the
     * picker launch itself is in showImageWithCameraBody.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showImageWithCamera() {
        try {
            JoinPoint joinPoint = Factory.makeJP(cameraJoinPoint, this, this);

            SysPermissionAspect aspectOf = SysPermissionAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new CameraClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);

            Annotation anno = cameraAnnotation;
            if (anno == null) {
                // Looked up once by reflection on the base class's method, not the subclass's,
                // then cached in the static field for later calls.
                anno = BaseSupportFragment.class.getDeclaredMethod("showImageWithCamera").getAnnotation(Permission.class);
                cameraAnnotation = anno;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permission) anno);
        } catch (Throwable throwable) {
            // Passes any throwable, checked or not, up unchanged instead of wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and given the fragment explicitly; it reads getSelectMode, getCircleCropEnable and
     * the stored preselection at launch time.
     */
    static final void showImageWithCameraBody(BaseSupportFragment fragment, JoinPoint joinPoint) {
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(fragment.getSelectMode())
                .isCamera(true)
                .enableCrop(fragment.getSelectMode() == PictureConfig.SINGLE)
                .circleDimmedLayer(fragment.getCircleCropEnable())// 是否圆形裁剪
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .selectionMedia(fragment.select)
                .minimumCompressSize(512)// 小于xxkb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST); //结果回调onActivityResult code
        // Dismisses after starting the picker and relies on showImageChooseDialog having built
        // avatarDialog; otherwise this throws NullPointerException.
        fragment.avatarDialog.dismiss();
    }

    /**
     * Same wrapping as showImageWithCamera, with its own cached join point and annotation and a
     * GalleryClosure, leading to the gallery body.
     */
    @Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void showImageWithGallery() {
        try {
            JoinPoint joinPoint = Factory.makeJP(galleryJoinPoint, this, this);

            SysPermissionAspect aspectOf = SysPermissionAspect.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new GalleryClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);

            Annotation anno = galleryAnnotation;
            if (anno == null) {
                anno = BaseSupportFragment.class.getDeclaredMethod("showImageWithGallery").getAnnotation(Permission.class);
                galleryAnnotation = anno;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permission) anno);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Differs from the camera body only in opening the gallery and passing isCamera(false).
     */
    static final void showImageWithGalleryBody(BaseSupportFragment fragment, JoinPoint joinPoint) {
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(fragment.getSelectMode())
                .isCamera(false)
                .enableCrop(fragment.getSelectMode() == PictureConfig.SINGLE)
                .circleDimmedLayer(fragment.getCircleCropEnable())
                .showCropFrame(false)
                .showCropGrid(false)
                .compress(true)
                .selectionMedia(fragment.select)
                .minimumCompressSize(512)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        fragment.avatarDialog.dismiss();

    }

    /**
     * 不经声明直接抛出任意异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // declared RuntimeException is never returned and only lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }

    @Override
    public void onSupportVisible() {
        // The delegate is told first, then the immersion bar is re-applied on every visibility
        // gain, since isImmersionBarEnabled always returns true.
        mDelegate.onSupportVisible();
        if (isImmersionBarEnabled())
            initImmersionBar();
    }

    /**
     * Public and non-final, so a subclass can override it to style the status bar differently; it
     * runs on every onSupportVisible.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，具体视各手机而定
                .init();
    }

    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    private boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public void onSupportInvisible() {
        mDelegate.onSupportInvisible();
    }

    @Override
    public final boolean isSupportVisible() {
        return mDelegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return mDelegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return mDelegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        mDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public boolean onBackPressedSupport() {
        return mDelegate.onBackPressedSupport();
    }

    /****************************************    以下为可选方法(Optional methods)  ******************************************************/

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment) {
        mDelegate.loadRootFragment(containerId, toFragment);
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     *
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     * @param addToBack   是否添加到回退栈, 默认不添加, 以优化启动效率
     * @param allowAnim   是否允许转场动画, 默认无
     */
    public void loadRootFragment(int containerId, @NonNull ISupportFragment toFragment, boolean addToBack, boolean allowAnim) {
        mDelegate.loadRootFragment(containerId, toFragment, addToBack, allowAnim);
    }

    /**
     * 加载多个同级根Fragment,类似Wechat, QQ主页的场景
     *
     * @param containerId      容器id
     * @param showPosition     初次加载的Fragment下标
     * @param toFragments      目标Fragments
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, @NonNull ISupportFragment... toFragments) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    /**
     * show一个Fragment,hide其他同栈所有Fragment
     * 使用该方法时，要确保同级栈内无多余的Fragment,(只有通过loadMultipleRootFragment()载入的Fragment)
     * <p>
     * 建议使用更明确的{@link #showHideFragment(ISupportFragment, ISupportFragment)}
     *
     * @param showFragment 需要show的Fragment
     */
    public void showHideFragment(ISupportFragment showFragment) {
        mDelegate.showHideFragment(showFragment);
    }

    /**
     * show一个Fragment,hide一个Fragment ; 主要用于类似微信主页那种 切换tab的情况
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        mDelegate.showHideFragment(showFragment, hideFragment);
    }

    /**
     * 启动目标Fragment
     *
     * @param toFragment 目标Fragment
     */
    public void start(ISupportFragment toFragment) {
        mDelegate.start(toFragment);
    }

    /**
     * 以launchMode的启动模式启动目标Fragment
     *
     * @param toFragment 目标Fragment
     * @param launchMode SingleTop/SingleTask/standard
     */
    public void start(ISupportFragment toFragment, @ISupportFragment.LaunchMode int launchMode) {
        mDelegate.start(toFragment, launchMode);
    }

    /**
     * 启动目标Fragment, 并接收回调结果
     *
     * @param requestCode 请求码, 用于回调时的区分
     */
    public void startForResult(ISupportFragment toFragment, int requestCode) {
        mDelegate.startForResult(toFragment, requestCode);
    }

    /**
     * 启动目标Fragment，出栈当前Fragment; 效果同start()之后再pop(). 可完美实现类似启动页跳转到主页的动画.
     */
    public void startWithPop(ISupportFragment toFragment) {
        mDelegate.startWithPop(toFragment);
    }


    /**
     * 替换Fragment , 建议使用 {@link #pop()} + {@link #start(ISupportFragment)}
     * <p>
     * 栈内顶Fragment , 即之前的A fragment 执行onDestroyView()->onDestroy(), 然后立刻执行 onAttach()->onCreate()
     *
     * @param addToBack 新的Fragment是否加入回退栈
     */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBack) {
        mDelegate.replaceFragment(toFragment, addToBack);
    }

    /**
     * Pops from the stack this fragment belongs to through the delegate; popChild does the same in
     * the child fragment manager.
     */
    public void pop() {
        mDelegate.pop();
    }

    public void popChild() {
        mDelegate.popChild();
    }

    /**
     * 出栈到目标Fragment
     *
     * @param targetFragmentClass   目标Fragment
     * @param includeTargetFragment 是否包含该Fragment
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    /**
     * The Runnable runs after the pop transaction; the four-argument form also takes popAnim for
     * the pop animation.
     */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable);
    }

    public void popToChild(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable, int popAnim) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        mDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        mDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        mDelegate.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        mDelegate.putNewBundle(newBundle);
    }

    protected void hideSoftInput() {
        mDelegate.hideSoftInput();
    }

    protected void showSoftInput(final View view) {
        mDelegate.showSoftInput(view);
    }

    /**
     * 获取栈顶fragment
     */
    public ISupportFragment getTopFragment() {
        // Searches this fragment's own manager, so it finds the top of the stack this fragment
        // sits in, while getTopChildFragment searches the child manager.
        return SupportHelper.getTopFragment(getFragmentManager());
    }

    /**
     * 获取栈顶的子fragment
     */
    public ISupportFragment getTopChildFragment() {
        return SupportHelper.getTopFragment(getChildFragmentManager());
    }

    /**
     * The fragment just below this one in the same stack, found through SupportHelper.
     */
    public ISupportFragment getPreFragment() {
        return SupportHelper.getPreFragment(this);
    }

    /**
     * Looks up by class in this fragment's own manager; findChildFragment does the same in the
     * child manager.
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }

    static {
        // Builds both descriptors once at class load, before any instance can call the two
        // permission-wrapped methods; the modifier string 4 is Java's protected flag, matching
        // both declarations.
        Factory factory = new Factory("BaseSupportFragment.java", BaseSupportFragment.class);
        galleryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showImageWithGallery", "com.ralvenex.medical.app.BaseSupportFragment", "", "", "", "void"), 420);
        cameraJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "showImageWithCamera", "com.ralvenex.medical.app.BaseSupportFragment", "", "", "", "void"), 437);
    }
}
