/*
 * Collects a handover person's name and a picked image for one service order, then posts them as a
 * multipart form together with the current user's organization. initData fills the screen from
 * intent extras and the stored user. Tapping the upload row opens the image chooser, whose result
 * in onImageChooseResult sets filePath and shows a preview. onRightClick checks that a name and a
 * file are present and only then calls updateUserInfo, which reads filePath, serviceId and
 * upLoadingRequest.handoverBy. When the post succeeds, the activity returns RESULT_OK with a
 * status extra and finishes.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.ResponseSubscriber;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.request.UpLoadingRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.SuperTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.common.utils.DeviceUtils;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传交接单
 */
public class UploadingActivity extends BaseSupportActivity {
    /**
     * Built in initData and handed to every subscriber in this class, so no request may start
     * before initData has run.
     */
    private RxErrorHandler mErrorHandler;
    KeyValueView kvInspectionProject;
    TextView tvDepartment;
    LinearLayout llOrganization;
    EditText etUpload;
    LinearLayout llConnectPeople;
    LinearLayout llUpConnect;
    SuperTextView stvUpload;
    /**
     * Taken from the "order_uploading" extra and sent as memsNurseServiceId; it stays null if that
     * extra is absent.
     */
    private String serviceId;
    /**
     * Created once and reused, so a second submit overwrites the fields that the first one set.
     */
    private UpLoadingRequest upLoadingRequest = new UpLoadingRequest();
    private DepartmentEntity mCheckDepart;
    /**
     * Local path returned by the image chooser; it is null until an image is picked, and
     * onRightClick treats null as "no file yet".
     */
    private String filePath;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_uploading;
    }

    @Override
    protected boolean isEnableCrop() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        // Both extras are plain strings; the "exam_entity" text is shown in the inspection row and
        // is copied into sampleCode on submit.
        serviceId = getIntent().getStringExtra("order_uploading");
        String name = getIntent().getStringExtra("exam_entity");
        kvInspectionProject.setValueText(name);

        // Prefills the name field with the user's nickname, so the empty-name check in
        // onRightClick fires only if the user clears the field.
        tvDepartment.setText(getUserInfo().getSiName());
        etUpload.setText(getUserInfo().getNickName());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_connect_people://交接人
                break;
            case R.id.ll_organization://选择科室
                break;
            // Only this row has an action; the other two cases do nothing.
            case R.id.ll_up_connect://上传交接单
                setImageChooseUploadingTitle("上传交接单");
                showImageChooseDialog();
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        String associate = etUpload.getText().toString();
        getUserInfo().getSiName();
        // The name is checked before the file, so when both are missing only the name prompt
        // shows.
        if (TextUtils.isEmpty(associate)) {
            showMessage("请选择交接人");
        } else if (TextUtils.isEmpty(filePath)) {
            showMessage("请上传交接单");
        } else {
            // updateUserInfo reads only handoverBy from this object; the service id it sends comes
            // from the field, not from here.
            upLoadingRequest.sampleCode = kvInspectionProject.getValueText();
            upLoadingRequest.handoverBy = associate;
            upLoadingRequest.serviceId = serviceId;
            updateUserInfo();
        }
    }

    /**
     * Uploads the image on its own and keeps the first string of the response results as the image
     * reference. It stores that string in upLoadingRequest.images and then runs the form submit.
     * An empty result string skips the submit.
     */
    private void uploadFile() {
        File file = new File(this.filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .uploadFile(filePart)
                .map(response -> response.getResults().get(0))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onSuccess(String s) {
                        if (!TextUtils.isEmpty(s)){
                            String nImages = s;
                            upLoadingRequest.images = nImages;
                            updateUserInfo();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored.
        if (resultCode == RESULT_OK && data != null){
            switch (requestCode){
                // Request code 101 carries a DepartmentEntity under "depart_entity", and its name
                // replaces the department label.
                case 101:
                    mCheckDepart = (DepartmentEntity) data.getSerializableExtra("depart_entity");
                    tvDepartment.setText(mCheckDepart.name);
                    break;
            }
        }
    }

    @Override
    protected void onImageChooseResult(String imageUrl) {
        filePath = imageUrl;
        stvUpload.setVisibility(View.VISIBLE);
        // Shrinks the preview to 52 dp, using the avatar request options.
        RequestOptions options = RequestOptionsManager.getAvatarOptions().override(DeviceUtils.dipToPX(52));
        GlideArms.with(this).load(filePath).apply(options).into(stvUpload.getRightIconIV());
    }

    private void updateUserInfo() {
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
        UserEntity user = UserUtils.getInstance().getUserInfo();
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .addFormDataPart("memsNurseServiceId", serviceId)
                .addFormDataPart("organizationId", user.orgId)
                .addFormDataPart("organizationName",user.organization)
                .addFormDataPart("headId", user.userId)
                .addFormDataPart("headName", upLoadingRequest.handoverBy);

        // Runs on the io scheduler and retries a failed call up to 3 more times with a delay
        // between tries. Results are delivered on the main thread. The subscription is disposed
        // when the activity is destroyed, so no callback runs on a destroyed screen.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .orderCommitUpLoading(builder.build())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onSuccess(Object s) {
                        RxToast.success("表单提交成功");
                        Intent intent = new Intent();
                        // The caller receives "已提交" under "related_data", together with RESULT_OK.
                        intent.putExtra("related_data", "已提交");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }
}
