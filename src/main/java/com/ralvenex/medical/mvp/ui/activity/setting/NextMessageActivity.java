/*
 * Collects the images for a role authentication request and submits it. The request object comes
 * from the launching intent. The user fills three image slots through gallery or camera pickers
 * that run behind the permission aspect: the ID card front (imgType 1), the ID card back (imgType
 * 2) and a set of qualification photos (imgType 3). The fields imgType and cameraMode record which
 * slot and which picker are active, and the result callbacks read them to decide where an image
 * goes. On submit, each image is uploaded on its own, the returned file ids are zipped back into
 * the request, and the request is sent. On success the user info is refreshed, the next
 * authentication screen opens, and both this screen and AuthenticationActivity close.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.ResponseSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.aspect.SysPermissionAspect;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.request.RegisterTypeRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.BaseResponse;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.BGASortableNinePhotoLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import me.common.annotation.aspect.Permission;
import me.common.utils.DeviceUtils;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NextMessageActivity extends BaseSupportActivity<com.jess.arms.mvp.IPresenter> {


    /**
     * The view fields below are assigned by NextMessageActivity_ViewBinding when the screen binds,
     * and set back to null when it unbinds.
     */
    ImageView stvNextUpload;
    ImageView ivAdd;
    TextView tvFont;
    RelativeLayout rlNextFront;
    ImageView ivReverse;
    ImageView ivAddRight;
    TextView tvAddRightReverse;
    RelativeLayout rlReverse;
    BGASortableNinePhotoLayout snplMomentAddPhotos;
    /**
     * Read from the intent in initData. submitMessage writes the uploaded file ids into this same
     * object, and upLoadAttetion then sends it.
     */
    private RegisterTypeRequest registerTypeRequest;

    /**
     * imgPath is the local path of the ID front and imagePath the path of the back. Each is set
     * only by the single-image result, and submitMessage refuses to run while either is empty.
     */
    private String imgPath, imagePath;
    /**
     * The qualification photos that submitMessage uploads. The multi-select result replaces or
     * extends this list and always hands it to the photo layout, so the photos shown match the
     * ones uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Passed to every subscriber in this class, so it must be built before any request starts.
     */
    private RxErrorHandler mErrorHandler;
    /**
     * Tells the next picker result which slot it fills: 1 for the ID front, 2 for the ID back, 3
     * for qualification photos. It stays 0 until the user taps a slot, and a result that arrives
     * while it is 0 is ignored by both result methods.
     */
    private int imgType = 0;
    /**
     * True when the last picker opened was the camera, which returns only the new capture.
     */
    private boolean cameraMode = false;
    /**
     * The role taken from the request. It picks the screen title and is later written into the
     * refreshed user entity before routing.
     */
    private int roleType;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_next_message;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Built first because every subscription started later in this class hands this handler to
        // its subscriber.
        mErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListenerImpl()).build();

        Intent intent = getIntent();
        // If the intent has no "auth_desc" extra, the cast yields null and the next line throws a
        // NullPointerException.
        registerTypeRequest = (RegisterTypeRequest) intent.getSerializableExtra("auth_desc");
        roleType = registerTypeRequest.identification;
        String title = "";
        // Roles 1, 2 and 3 each map to a fixed title. Any other value leaves the title empty.
        switch (roleType) {
            case 1:
                title = "医生认证";
                break;
            case 2:
                title = "护士认证";
                break;
            case 3:
                title = "专家认证";
                break;
        }
        getTitleView().setTitle(title);
        snplMomentAddPhotos.setNestedScrollingEnabled(false);
        // The layout's add tile opens the multi-select picker for qualification photos, and its
        // delete button removes that photo from the layout.
        snplMomentAddPhotos.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, List<LocalMedia> models) {
                // The slot is set before the dialog opens, because the picker result is routed by
                // imgType and not by the view that was tapped.
                imgType = 3;
                setImageChooseUploadingTitle("职业资格证");
                showImageChooseDialog(snplMomentAddPhotos.getData());
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                snplMomentAddPhotos.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, List<LocalMedia> models) {

            }
        });
    }


    /**
     * The binding class wires five views to this method. Each ID side has two targets, its image
     * and its surrounding layout, and either one opens the same picker. Any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_next_upload:
            case R.id.rl_next_front:
                // The slot is set before the picker opens, so that onImageChooseResult(String)
                // stores the image as the ID front.
                imgType = 1;
                setImageChooseUploadingTitle("身份证正面");
                showImageChooseDialog();
                break;
            case R.id.iv_reverse:
            case R.id.rl_reverse:
                imgType = 2;
                setImageChooseUploadingTitle("身份证反面");
                showImageChooseDialog();
                break;
            case R.id.tv_submit_message:
                submitMessage();
                break;
        }
    }

    /*******
     * 上传认证信息
     */
    private void submitMessage() {
        // Both ID sides must be chosen and the photo layout must hold at least one photo. If not,
        // a toast names the missing image and nothing is uploaded.
        if (TextUtils.isEmpty(imgPath) || TextUtils.isEmpty(imagePath)) {
            RxToast.error("请上传证件照片");
            return;
        }
        if (snplMomentAddPhotos.getItemCount() == 0) {
            RxToast.error("请选择资格证照片！");
            return;
        }

        // One upload is created per image in a fixed order: front tagged "1", back tagged "2",
        // then each qualification photo tagged "3". Each upload emits "tag&fileId", so the
        // combiner can tell the results apart.
        List<Observable<String>> observables = new ArrayList<>();
        Observable<String> uploadFileObserver = getUploadFileObserver("1", imgPath);
        Observable<String> uploadFileObserver1 = getUploadFileObserver("2", imagePath);
        observables.add(uploadFileObserver);
        observables.add(uploadFileObserver1);

        for (LocalMedia value : selectList) {
            observables.add(getUploadFileObserver("3", value));
        }
        // zip waits until every upload has emitted once and then passes the results in the order
        // the sources were added. If any single upload fails, the whole zip fails and the request
        // is never sent.
        Observable.zip(observables, new Function<Object[], RegisterTypeRequest>() {
            @Override
            public RegisterTypeRequest apply(@io.reactivex.annotations.NonNull Object[] objects) throws Exception {
                String paths = "";
                String proofA = "";
                // Example: the results ["1&a", "2&b", "3&c", "3&d"] produce idNumberFileIds "a,b"
                // and qualificationImgs "c,d", each joined with commas and with no leading comma.
                for (int i = 0; i < objects.length; i++) {
                    Object value = objects[i];
                    String[] split = ((String) value).split("&");
                    // Tags "1" and "2" append to the same string. The front id comes before the
                    // back id only because the front upload was added to the list first.
                    if ("1".equals(split[0])) {
                        if (TextUtils.isEmpty(proofA)) {
                            proofA = split[1];
                        } else {
                            proofA += "," + split[1];
                        }
                    } else if ("2".equals(split[0])) {
                        if (TextUtils.isEmpty(proofA)) {
                            proofA = split[1];
                        } else {
                            proofA += "," + split[1];
                        }
                    } else if ("3".equals(split[0])) {
                        if (TextUtils.isEmpty(paths)) {
                            paths = split[1];
                        } else {
                            paths += "," + split[1];
                        }
                    }
                }
                // The shared request is changed in place, so upLoadAttetion sends these ids
                // without needing a return value.
                registerTypeRequest.qualificationImgs = paths;
                registerTypeRequest.idNumberFileIds = proofA;
                return registerTypeRequest;
            }
        }).compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY)).subscribe(new ResponseSubscriber<RegisterTypeRequest>(mErrorHandler) {
            @Override
            public void onSuccess(RegisterTypeRequest response) {
                // The request is sent only after every upload has succeeded, so it always carries
                // all the file ids.
                upLoadAttetion();
            }
        });
    }

    public void upLoadAttetion() {
        // Sends the filled request on an io thread. RetryWithDelay(3, 2) retries it up to 3 times,
        // 2 seconds apart. The result is delivered on the main thread, and the subscription ends
        // when the activity is destroyed.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .registerTypeInfo(registerTypeRequest)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onSuccess(Object response) {
                        RxToast.success("身份认证成功");
                        // The user info is refreshed only after the server accepts the request.
                        // All navigation away from this screen waits for that refresh.
                        refreshUserInfo();
                    }
                });
    }

    private void refreshUserInfo() {
        DataManager.get().refreshUserInfo(entity -> {
            // Overwrites the role on the refreshed entity with the role submitted here, before
            // routing on it.
            entity.doctorOrNurse = roleType;

            // Opens the next authentication screen first, then closes AuthenticationActivity and
            // this activity, so the user does not return to either one.
            RouterUtils.startLastAuthenticationActivity(entity.doctorOrNurse);
            AppManager.getAppManager().killActivity(AuthenticationActivity.class);
            finish();
        });
    }

    @Override
    protected void onImageChooseResult(String path) {
        // The single-image result, used only for the two ID sides. For each side it hides the add
        // prompt, shows the chosen image as a 52 dp thumbnail and keeps the path for upload.
        if (imgType == 1) {
            stvNextUpload.setVisibility(View.VISIBLE);
            ivAdd.setVisibility(View.GONE);
            tvFont.setVisibility(View.GONE);
            int px = DeviceUtils.dipToPX(52);
            RequestOptions requestOptions = RequestOptionsManager.getAvatarOptions().override(px);
            rlNextFront.setBackgroundResource(getResources().getColor(R.color.transparent));
            GlideArms.with(this).load(path).apply(requestOptions).into(stvNextUpload);
            // The path is stored here, and this is the value that submitMessage checks and
            // uploads.
            imgPath = path;
        } else if (imgType == 2) {
            ivReverse.setVisibility(View.VISIBLE);
            ivAddRight.setVisibility(View.GONE);
            tvAddRightReverse.setVisibility(View.GONE);
            int px = DeviceUtils.dipToPX(52);
            RequestOptions requestOptions = RequestOptionsManager.getAvatarOptions().override(px);
            rlReverse.setBackgroundResource(getResources().getColor(R.color.transparent));
            GlideArms.with(this).load(path).apply(requestOptions).into(ivReverse);
            imagePath = path;
        }
    }

    /**
     * Multi-select result, applied only for qualification photos. A gallery result replaces the
     * previous list as a whole, since the gallery opens with the current photos preselected; a
     * camera result is appended to the current photos.
     */
    @Override
    public void onImageChooseResult(List<LocalMedia> selectList) {
        if (imgType == 3) {
            // The camera returns only the new capture, so it is added after a copy of the photos
            // already shown. A gallery result already contains the preselected photos and replaces
            // the list as it is.
            if (cameraMode) {
                List<LocalMedia> merged = new ArrayList<>(snplMomentAddPhotos.getData());
                merged.addAll(selectList);
                this.selectList = merged;
            } else {
                this.selectList = selectList;
            }
            // selectList and the layout are set to the same list, so the photos the user sees are
            // the ones submitMessage uploads.
            snplMomentAddPhotos.setData(this.selectList);
        }
    }

    /**
     * Upload used for the ID sides. It wraps the file as a multipart part named "file", sends it,
     * and maps the response to "tag&firstId". Threading and lifecycle come from
     * RxUtils.applySchedulers. If the results list is empty, get(0) throws inside map, which fails
     * this upload and so the whole zip.
     */
    private Observable<String> getUploadFileObserver(String tag, String imgstr) {
        File file2 = new File(imgstr);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file2);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file"
                , file2.getName(), requestFile);
        Observable<String> observable = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .uploadFile(part)
                .map(new Function<BaseResponse<List<String>>, String>() {
                    @Override
                    public String apply(@NonNull BaseResponse<List<String>> booleanBaseResponse) throws Exception {
                        return tag + "&" + booleanBaseResponse.getResults().get(0);
                    }
                })
                .compose(RxUtils.<String>applySchedulers(this));
        return observable;
    }

    /**
     * Upload used for qualification photos. It sends the compressed file when there is one,
     * otherwise the cropped file, otherwise the original.
     */
    private Observable<String> getUploadFileObserver(String tag, LocalMedia imgstr) {
        String path;
        if (imgstr.isCompressed()) {
            path = imgstr.getCompressPath();
        } else if (imgstr.isCut()) {
            path = imgstr.getCutPath();
        } else {
            path = imgstr.getPath();
        }
        File file2 = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file2);

        MultipartBody.Part part = MultipartBody.Part.createFormData("file"
                , file2.getName(), requestFile);
        Observable<String> observable = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .uploadFile(part)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResponse<List<String>>, String>() {
                    @Override
                    public String apply(@NonNull BaseResponse<List<String>> booleanBaseResponse) throws Exception {
                        // Gives the same "tag&firstId" shape as the ID-side upload, so the
                        // combiner can parse results from both methods alike.
                        return String.format("%s&%s", tag, booleanBaseResponse.getResults().get(0));
                    }
                })
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY));
        return observable;
    }

    @Override
    protected int getSelectMode() {
        return PictureConfig.MULTIPLE;
    }

    /**
     * The gallery method's join point description is built once when the class loads. Its
     * Permission annotation is looked up by reflection on the first call and reused afterwards.
     */
    private static JoinPoint.StaticPart galleryJoinPoint;
    private static Annotation galleryAnnotation;

    // The body runs through the permission aspect, which checks the storage permission first.
    @Override
    @Permission("android.permission.WRITE_EXTERNAL_STORAGE")
    protected void showImageWithGallery() {
        try {
            SysPermissionAspect aspectOf = SysPermissionAspect.aspectOf();
            // Packs this activity and a join point for this call into a closure whose run method
            // calls showImageWithGalleryBody. The picker code runs only if the aspect runs that
            // closure.
            ProceedingJoinPoint linkClosureAndJoinPoint = new NextMessageActivityGalleryClosure(new Object[]{this, Factory.makeJP(galleryJoinPoint, this, this)}).linkClosureAndJoinPoint(69648);
            Annotation annotation = galleryAnnotation;
            // Reflection happens only on the first call. Later calls reuse the cached annotation.
            if (annotation == null) {
                annotation = NextMessageActivity.class.getDeclaredMethod("showImageWithGallery", new Class[0]).getAnnotation(Permission.class);
                galleryAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // rethrow passes the Throwable on unchanged, without wrapping it, so a checked
            // exception from the aspect reaches the caller as it was thrown.
            throw rethrow(throwable);
        }
    }

    /**
     * The same pair of static fields as for the gallery, used by showImageWithCamera.
     */
    private static JoinPoint.StaticPart cameraJoinPoint;
    private static Annotation cameraAnnotation;

    // The body runs through the permission aspect, which checks the storage permission first.
    @Override
    @Permission("android.permission.WRITE_EXTERNAL_STORAGE")
    protected void showImageWithCamera() {
        try {
            SysPermissionAspect aspectOf = SysPermissionAspect.aspectOf();
            // Packs this activity and a join point into a closure whose run method calls
            // showImageWithCameraBody, and hands it to the aspect together with the cached
            // annotation.
            ProceedingJoinPoint linkClosureAndJoinPoint = new NextMessageActivityCameraClosure(new Object[]{this, Factory.makeJP(cameraJoinPoint, this, this)}).linkClosureAndJoinPoint(69648);
            Annotation annotation = cameraAnnotation;
            if (annotation == null) {
                annotation = NextMessageActivity.class.getDeclaredMethod("showImageWithCamera", new Class[0]).getAnnotation(Permission.class);
                cameraAnnotation = annotation;
            }
            aspectOf.aroundJoinPoint(linkClosureAndJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * Runs through NextMessageActivityGalleryClosure only if the aspect proceeds. Type 3 opens a
     * multi-select gallery of up to 6 images with the current photos preselected. The ID sides
     * open single-select with a fixed 856:540 crop.
     */
    static final void showImageWithGalleryBody(NextMessageActivity currentActivity, JoinPoint joinPoint) {
        // Cleared before the picker opens, so the later multi-select result replaces the photo
        // list instead of adding to it.
        currentActivity.cameraMode = false;
        // The qualification slot uses a multi-select gallery. Both ID sides use a single image
        // with a fixed crop.
        if (currentActivity.imgType == 3) {
            // 进入相册
            PictureSelector.create(currentActivity)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                    .maxSelectNum(6)// 最大图片选择数量
                    .isCamera(false)// 是否显示拍照按钮
                    .enableCrop(false)// 是否裁剪
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .compress(true)
                    .selectionMedia(currentActivity.snplMomentAddPhotos.getData())
                    .minimumCompressSize(512)// 小于512kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // 进入相册
            PictureSelector.create(currentActivity)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .isCamera(false)// 是否显示拍照按钮
                    .withAspectRatio(856, 540)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                    .enableCrop(true)// 是否裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .circleDimmedLayer(false)// 是否圆形裁剪
                    .compress(true)
                    .minimumCompressSize(512)// 小于512kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Camera version of the picker body, reached only through NextMessageActivityCameraClosure.
     * Each ID side gets the same 856:540 crop as the gallery, so both sources give the same shape.
     */
    static final void showImageWithCameraBody(NextMessageActivity currentActivity, JoinPoint joinPoint) {
        // Set before the camera opens, so that onImageChooseResult(List) appends the new capture
        // to the photos already shown.
        currentActivity.cameraMode = true;
        if (currentActivity.imgType == 3) {
            PictureSelector.create(currentActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                    .maxSelectNum(6)
                    .isCamera(true)
                    .enableCrop(false)
                    .circleDimmedLayer(false)
                    .compress(true)
                    .selectionMedia(currentActivity.snplMomentAddPhotos.getData())
                    .minimumCompressSize(512)// 小于512kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(currentActivity)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .isCamera(true)
                    .enableCrop(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(true)
                    .withAspectRatio(856, 540)
                    .showCropGrid(false)
                    .compress(true)
                    .minimumCompressSize(512)// 小于512kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs when the class loads, so both join point descriptions exist before any picker
        // method calls Factory.makeJP with them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // A single Factory describes both picker methods of this class as "method-execution" join
        // points.
        Factory factory = new Factory("NextMessageActivity.java",
                NextMessageActivity.class);
        galleryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig
                ("4", "showImageWithGallery", "com.ralvenex.medical.mvp.ui.activity.setting.NextMessageActivity",
                        "", "", "",
                        "void"), 309);
        cameraJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig
                ("4", "showImageWithCamera",
                        "com.ralvenex.medical.mvp.ui.activity.setting.NextMessageActivity", "", "", "", "void"),
                340);
    }

}
