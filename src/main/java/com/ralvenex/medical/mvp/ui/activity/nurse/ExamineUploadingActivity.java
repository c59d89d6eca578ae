/*
 * Shows the details of one examine order, identified by the "order_checkout" intent extra.
 * initData builds an error handler and requests the order details from the user API service. On
 * success, renderDepartment stores the entity and fills the image, sample code, organization,
 * handover person and handover time views. onClick opens a preview dialog for the same image URL.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.ExamineUploadingEntity;
import com.ralvenex.medical.widget.KeyValueView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ExamineUploadingActivity extends BaseSupportActivity {
    KeyValueView kvExamineCode;
    TextView tvExamineDepartment;
    TextView tvExaminePeople;
    TextView tvExamineTime;
    ImageView stvExamineUpload;

    /**
     * Null until the detail request succeeds; onClick checks this before opening the preview.
     */
    private ExamineUploadingEntity results;
    private RxErrorHandler mErrorHandler;
    private String stringExtra;
    @Override
    public void initData(Bundle savedInstanceState) {
        // If the extra was not supplied this is null, and it is passed to the request unchanged.
        stringExtra = getIntent().getStringExtra("order_checkout");
        mErrorHandler = RxErrorHandler
                .builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(ApiUserService.class)
                .getExamineOrderDetails(stringExtra)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ExamineUploadingEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(ExamineUploadingEntity examineUploadingEntity) {
                        renderDepartment(examineUploadingEntity);
                    }
                });

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_examine_uploading;
    }


    /**
     * Reached only through the image's click listener; any other id is ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        // Details may not be loaded yet when the image is tapped
        if (id == R.id.stv_examine_upload && results != null) {
            DialogManager.startPreviewDialog(Api.getImgUrl(results.images));
        }
    }

    private void renderDepartment(ExamineUploadingEntity examineUploadingEntity) {
        // The entity is stored before the views are filled, so a later tap previews the same image
        // that is shown.
        results=examineUploadingEntity;
        GlideArms.with(this).load(Api.getImgUrl(examineUploadingEntity.images)).into(stvExamineUpload);
        kvExamineCode.setValueText(examineUploadingEntity.sampleCode);
        tvExamineDepartment.setText(examineUploadingEntity.organizationName);
        tvExaminePeople.setText(examineUploadingEntity.handoverBy) ;
        tvExamineTime.setText(examineUploadingEntity.handoverTime);
    }
}
