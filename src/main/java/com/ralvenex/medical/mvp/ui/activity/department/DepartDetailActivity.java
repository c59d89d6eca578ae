/*
 * Shows one department's details, fetched by id, and, when the caller asks for a choice, lets the
 * user pick it and return it. initData reads the "depart_choose" and "depart_id" extras, shows or
 * hides the choose button, then requests the detail through the Retrofit service. On success
 * renderDepartment fills the views and stores the entity. The choose click hands that stored
 * entity back as the activity result under "depart_entity" and finishes.
 */
package com.ralvenex.medical.mvp.ui.activity.department;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 机构详情
 */
public class DepartDetailActivity extends BaseSupportActivity {

    /**
     * View fields are assigned by DepartDetailActivity_ViewBinding, which throws if a required id
     * is missing from the layout.
     */
    RoundedImageView rivLogo;
    MultiTextView mtvDepartInfo;
    TextView tvDesc;
    SuperTextView stvContact;
    SuperTextView stvAddress;
    TextView tvChoose;
    /**
     * Set only when the detail request succeeds. Until then it is null, and the choose click
     * does nothing.
     */
    private DepartmentEntity departmentEntity;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_depart_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to false when the extra is absent, which keeps the choose button hidden.
        boolean departChoose = getIntent().getBooleanExtra("depart_choose", false);
        // Null if the extra is absent; it is passed unchanged to the detail request.
        String departId = getIntent().getStringExtra("depart_id");
        tvChoose.setVisibility(departChoose ? View.VISIBLE : View.GONE);
        // Errors reaching the subscriber are handed to ResponseErrorListenerImpl.
        RxErrorHandler mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();
        ApiStepService service = ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager().obtainRetrofitService(ApiStepService.class);
        // The order matters: the request runs on the IO scheduler and is resubscribed up to 3
        // times, 2 seconds apart, before failing. Only then is it moved to the main thread so
        // onSuccess may touch views. It is disposed at DESTROY so no rendering happens on a dead
        // activity.
        service.getDepartDetail(departId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<DepartmentEntity>(mErrorHandler) {
                    @Override
                    public void onSuccess(DepartmentEntity departmentEntity) {
                        renderDepartment(departmentEntity);
                    }
                });
    }


    private void renderDepartment(DepartmentEntity departmentEntity) {
        // The logo URL is built from the entity's images field; the placeholder shows until the
        // image loads.
        GlideArms.with(this).load(Api.getImgUrl(departmentEntity.images))
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_palceholder))
                .into(rivLogo);
        // Storing the entity here is what enables the choose click.
        this.departmentEntity = departmentEntity;
        mtvDepartInfo.setKeyText(departmentEntity.name);
        mtvDepartInfo.setUnitText(String.valueOf(departmentEntity.apNumber));
        stvAddress.setLeftTopString(departmentEntity.address);

    }


    /**
     * Called by the debounced click listeners set in DepartDetailActivity_ViewBinding; the address
     * and contact cases do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_address:
                break;
            case R.id.stv_contact:
                break;

            case R.id.tv_choose:
                // Ignores taps that arrive before the detail response.
                if (departmentEntity == null) break;
                Intent intent = new Intent();
                // DepartmentEntity must be Parcelable or Serializable for this putExtra to
                // compile.
                intent.putExtra("depart_entity", departmentEntity);
                // DepartmentListActivity receives this under request 101 and passes it on.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
