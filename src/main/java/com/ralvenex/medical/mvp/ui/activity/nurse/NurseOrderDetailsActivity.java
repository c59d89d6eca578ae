/*
 * Shows one nurse home-visit order and drives its blood-draw workflow. initData fills the header
 * from one of two intent extras: a list entity that carries a service id, or a scan result that
 * carries an appointment id. requestData then loads the full details by the matching key, and
 * renderDepartment stores them in mDetailEntity and switches views on sample code, draw state,
 * identity confirmation and handover. Click handlers and onActivityResult move the order forward
 * through identity QR confirmation, sample-tube scanning, draw completion, result upload and
 * deletion. Each server success re-requests the details so the screen follows server state. Most
 * handlers read mDetailEntity, so they expect the first details request to have succeeded.
 */
package com.ralvenex.medical.mvp.ui.activity.nurse;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.MapUtils;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.request.OrderDetailsRequest;
import com.ralvenex.medical.mvp.model.api.service.ApiUserService;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.mvp.model.entity.OrderListDetailsEntity;
import com.ralvenex.medical.mvp.model.entity.QrCodeEntity;
import com.ralvenex.medical.mvp.model.entity.ScanResultEntity;
import com.ralvenex.medical.utils.JSONUtils;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.SuperTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import me.common.log.CDLog;
import me.common.utils.DataUtils;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.simple.eventbus.EventBus;

/**
 * Nurse 订单详情页
 */
public class NurseOrderDetailsActivity extends BaseSupportActivity {
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_male_age)
    TextView tvFemaleAge;
    @BindView(R.id.tv_female_age)
    TextView tvMaleAge;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.atv_uploading_receipt)
    AppCompatTextView atvUploadingReceipt;
    @BindView(R.id.tv_sample_type)
    TextView tvSampleType;
    @BindView(R.id.kvv_sample_coding)
    KeyValueView kvvSampleCoding;
    @BindView(R.id.kvv_time)
    KeyValueView kvvTime;
    @BindView(R.id.kvv_complete)
    KeyValueView kvvComplete;
    @BindView(R.id.tv_exam_projects)
    TextView tvExamProjects;
    @BindView(R.id.kvv_num)
    KeyValueView kvvNum;
    @BindView(R.id.kvv_money)
    KeyValueView kvvMoney;
    @BindView(R.id.kvv_money_order)
    KeyValueView kvvMoneyOrder;
    @BindView(R.id.kvv_order_time)
    KeyValueView kvvOrderTime;
    @BindView(R.id.stv_sample_code)
    SuperTextView stvSampleCode;
    @BindView(R.id.stv_scan_code)
    SuperTextView stvScanCode;
    @BindView(R.id.iv_phone_call_nurse)
    ImageView ivPhoneCallNurse;
    @BindView(R.id.tv_inspection_time)
    TextView tvInspectionTime;
    @BindView(R.id.tv_adr_ess)
    TextView tvAdrEss;
    @BindView(R.id.tv_adr_order)
    AppCompatTextView tvAdrOrder;
    @BindView(R.id.iv_adr_call_nurse)
    ImageView ivAdrCallNurse;
    @BindView(R.id.container_commend)
    View containerCommend;
    @BindView(R.id.rating_star)
    MaterialRatingBar ratingStar;
    @BindView(R.id.ll_commit)
    LinearLayout llCommit;
    @BindView(R.id.ll_none_commit)
    LinearLayout llNoneCommit;
    @BindView(R.id.atv_uploading_commit)
    AppCompatTextView atvUploadingCommit;
    @BindView(R.id.tv_rating_value)
    TextView tvRatingValue;
    @BindView(R.id.kvv_time2)
    KeyValueView kvvTime2;
    @BindView(R.id.kvv_sample_coding2)
    KeyValueView kvvSampleCoding2;

    /**
     * Filled only by the draw-completion confirm button, just before finishBlood runs; finishBlood
     * reads its serviceId and sampleCode.
     */
    private OrderDetailsRequest orderDetailsRequest = new OrderDetailsRequest();
    /**
     * Starts as the list entity's serviceId and is replaced by the detail id on every render. The
     * later delete, upload, draw and confirm calls all send this value.
     */
    private String mServiceId;
    /**
     * Null until the first details request succeeds; the click handlers, updateOrderDetails and
     * scan results dereference it.
     */
    OrderListDetailsEntity mDetailEntity;
    /**
     * True when the screen was opened from a scan result rather than the order list. It selects
     * the request key and triggers the automatic identity prompt.
     */
    private boolean isFromHome;
    private String appointId;
    /**
     * Kept from the intent extra because the identity confirm dialog shows this address rather
     * than one from the scan result.
     */
    private String address;

    @Override
    protected int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_list_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must supply either "nurse_entity" or "scan_result". With neither, scanResult
        // is null and reading appointId throws.
        NurseOrderListEntity entity = (NurseOrderListEntity) getIntent().getSerializableExtra("nurse_entity");
        if (entity != null) {
            mServiceId = entity.serviceId;
            GlideArms.with(this)
                    .load(Api.getImgUrl(entity.headImg))
                    .apply(RequestOptionsManager.getAvatarOptions())
                    .into(civAvatar);
            tvNick.setText(entity.name);
            // Only one of the two age views is made visible, chosen by isMale; the other keeps its
            // layout visibility.
            if (entity.isMale()) {
                tvFemaleAge.setVisibility(View.VISIBLE);
                tvFemaleAge.setText(String.valueOf(entity.age));
            } else {
                tvMaleAge.setVisibility(View.VISIBLE);
                tvMaleAge.setText(String.valueOf(entity.age));
            }
            tvInspectionTime.setText(entity.appointmentDate);
            tvAdrEss.setText(entity.address);
            address = entity.address;
        } else {
            // mServiceId stays null on this path until renderDepartment copies the detail id, so
            // requestData must key by appointId here.
            isFromHome = true;
            ScanResultEntity scanResult = (ScanResultEntity) getIntent().getSerializableExtra("scan_result");
            appointId = scanResult.appointId;

            GlideArms.with(this)
                    .load(Api.getImgUrl(scanResult.headImage))
                    .apply(RequestOptionsManager.getAvatarOptions())
                    .into(civAvatar);
            tvNick.setText(scanResult.fullName);
            if (scanResult.isMale()) {
                tvFemaleAge.setVisibility(View.VISIBLE);
                tvFemaleAge.setText(String.valueOf(scanResult.age));
            } else {
                tvMaleAge.setVisibility(View.VISIBLE);
                tvMaleAge.setText(String.valueOf(scanResult.age));
            }
            tvInspectionTime.setText(scanResult.appointDate);
            tvAdrEss.setText(scanResult.address);
            address = scanResult.address;
        }
    }

    @Override
    protected void requestData() {
        // The key follows the entry path: from a scan, {"appointmentId": appointId}; from the
        // list, {"memsNurseServiceId": mServiceId}.
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put(isFromHome ? "appointmentId" : "memsNurseServiceId",
                isFromHome ? appointId : mServiceId);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .getOrderListDetails(mapParams)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))                            //遇到错误时重试,第一个参数表示重试次数,第二个参数表示重试间隔
                .observeOn(AndroidSchedulers.mainThread()).compose(
                RxLifecycleUtils.bindUntilEvent((Lifecycleable) this, ActivityEvent.DESTROY))
                .subscribe(new ResponseBoxSubscriber<OrderListDetailsEntity>(getErrorHandler()) {
                    @Override
                    public void onSuccess(OrderListDetailsEntity data) {
                        renderDepartment(data);
                        // From the scan path, any personBarcodeConfirmed other than 1 (0 included)
                        // opens the identity dialog straight away. This happens on every refresh
                        // until confirmation succeeds.
                        if (isFromHome && data.personBarcodeConfirmed != 1) {
                            DataManager.get().getScanOrderResult(NurseOrderDetailsActivity.this, data.appointmentId, r -> showConfirmDialog(r));
                        }
                    }
                });
    }

    /**
     * Rebuilds the visible state from one detail response and is re-entered after each successful
     * action. Views shown by an earlier render are only hidden where a branch here or in the
     * refresh helpers hides them.
     */
    private void renderDepartment(OrderListDetailsEntity data) {
        mDetailEntity = data;
        mServiceId = mDetailEntity.id;
        GlideArms.with(this)
                .load(Api.getImgUrl(data.headImage))
                .apply(RequestOptionsManager.getAvatarOptions())
                .into(civAvatar);
        kvvNum.setValueText(DataUtils.formatIDCard(data.idCardNo));
        tvExamProjects.setText(data.projects);
        // The sample area has three cases. No code shows the scan prompt; a code with
        // drawCompleted 0 shows the "draw finished" button; a code with drawCompleted 1 shows the
        // completion time and the upload entry. Any other drawCompleted value leaves these views
        // as they were.
        if (TextUtils.isEmpty(mDetailEntity.sampleCode)) {//尚未扫码
            tvSampleType.setText("还未进行样本编码扫描");
        } else {
            if (mDetailEntity.drawCompleted == 0) {//已经扫码 尚未抽血
                refreshSampleCode(mDetailEntity.sampleCode);
            } else if (mDetailEntity.drawCompleted == 1) {
                refreshFinish(mDetailEntity.sampleCode);
            }
        }

        //体检人身份已确认
        if (mDetailEntity.personBarcodeConfirmed == 1) {
            stvScanCode.setRightString("已确认");
            stvScanCode.setRightIcon(getResources().getColor(R.color.transparent));
        }

        //已交接 显示已完成订单和删除订单
        if (mDetailEntity.isHandovered()) {
            llCommit.setVisibility(View.VISIBLE);
            llNoneCommit.setVisibility(View.GONE);
            atvUploadingCommit.setVisibility(View.GONE);
            tvDeleteOrder.setVisibility(View.VISIBLE);
        }

        kvvMoney.setValueText(String.valueOf(data.amount));
        kvvMoneyOrder.setValueText(data.orderNo);
        // The completion row appears only when completedTime is non-empty, so an order with no
        // completion time shows no blank row.
        kvvOrderTime.setVisibility(TextUtils.isEmpty(data.completedTime) ? View.GONE : View.VISIBLE);
        kvvOrderTime.setValueText(data.completedTime);
        kvvComplete.setValueText(data.appointDate);
        // The rating block shows only for a positive appraisal. The bar and the "分" text are still
        // set when it is hidden.
        containerCommend.setVisibility(!(data.appraisal <= 0) ? View.VISIBLE : View.GONE);
        ratingStar.setRating(data.appraisal);
        tvRatingValue.setText(data.appraisal + "分");
    }

    @OnClick({R.id.iv_phone_call_nurse, R.id.tv_adr_order, R.id.iv_adr_call_nurse, R.id.stv_scan_code, R.id.stv_sample_code,
            R.id.atv_uploading_receipt, R.id.atv_uploading_commit, R.id.tv_delete_order})
    public void onViewClicked(View view) {
        // Every branch except the delete button reads mDetailEntity or mServiceId, so a click
        // before the first successful load has no detail data to work with.
        switch (view.getId()) {
            case R.id.iv_phone_call_nurse:
                callPhone(mDetailEntity.phoneNumber);
                break;
            case R.id.tv_adr_order:
                RouterUtils.startExamineUploadingActivity(mServiceId);
                break;
            case R.id.iv_adr_call_nurse:
                MapUtils.showNaviDialog(mDetailEntity.address);
                break;
            case R.id.stv_scan_code:
                // The identity scanner opens only while personBarcodeConfirmed is exactly 0; once
                // confirmed, the click does nothing.
                if (mDetailEntity.personBarcodeConfirmed == 0)
                    RouterUtils.startQRCodeActivity(false);
                break;
            case R.id.stv_sample_code:
                // The tube scanner stays available until a draw completion time exists, so a code
                // can be rescanned before the draw is marked complete.
                if (TextUtils.isEmpty(mDetailEntity.drawCompleteTime))
                    RouterUtils.startQRCodeActivity(true);
                break;
            case R.id.atv_uploading_receipt:
                // Both guards must pass before the confirm dialog: identity confirmed on the
                // loaded entity, and a code already displayed on stvSampleCode by
                // refreshSampleCode.
                if (mDetailEntity.personBarcodeConfirmed == 0) {
                    showMessage("请扫描体检人二维码");
                    return;
                }
                // Taken from the displayed view rather than mDetailEntity, then captured by the
                // lambda, so the dialog submits the code shown when the button was pressed.
                String sampleCode = stvSampleCode.getRightString();
                if (TextUtils.isEmpty(sampleCode)) {
                    showMessage("请扫描血液样本编码");
                    return;
                }
                TipsDialog finishDialog = new TipsDialog.Builder(this)
                        .setContent("是否确认完成抽血")
                        .setCancelBtn("取消")
                        .setConfirmBtn("确定", v -> {
                            orderDetailsRequest.drawCompleted = 1;//已抽血
                            orderDetailsRequest.serviceId = mServiceId;
                            orderDetailsRequest.personBarcodeConfirmed = 1;
                            orderDetailsRequest.sampleCode = sampleCode;

                            finishBlood();
                        })
                        .create();
                finishDialog.show();
                break;
            case R.id.atv_uploading_commit:
                RouterUtils.startUploadingActivity(mServiceId,mDetailEntity.sampleCode);
                break;
            case R.id.tv_delete_order:
                deleteOrderNo();
                break;
            default:
                break;
        }
    }

    /**
     * State for "scanned but not yet drawn": it shows the code in three places and turns the
     * receipt button into the draw-completion action.
     */
    private void refreshSampleCode(String sampleCode) {
        stvSampleCode.setRightString(sampleCode);
        kvvSampleCoding.setValueText(sampleCode);
        kvvSampleCoding2.setValueText(sampleCode);
        stvSampleCode.setRightIcon(getResources().getColor(R.color.transparent));
        kvvSampleCoding.setVisibility(View.VISIBLE);
        atvUploadingReceipt.setVisibility(View.VISIBLE);
        tvSampleType.setText("还未进行血液样本提交");
        atvUploadingReceipt.setText("抽血完成");
    }

    /**
     * State for "drawn": the receipt button is hidden and the upload entry and draw time are
     * shown. The time is read from mDetailEntity, so the field must be set before this runs, as
     * renderDepartment does.
     */
    private void refreshFinish(String sampleCode) {
        stvSampleCode.setRightString(sampleCode);
        kvvSampleCoding.setValueText(sampleCode);
        kvvSampleCoding2.setValueText(sampleCode);
        stvSampleCode.setRightIcon(getResources().getColor(R.color.transparent));
        atvUploadingReceipt.setVisibility(View.GONE);
        kvvSampleCoding.setVisibility(View.VISIBLE);
        atvUploadingCommit.setVisibility(View.VISIBLE);
        kvvTime.setVisibility(View.VISIBLE);
        kvvTime.setValueText(mDetailEntity.drawCompleteTime);
        kvvTime2.setValueText(mDetailEntity.drawCompleteTime);
    }

    /**
     * Deletes by mServiceId; on success the screen closes, and errors go to the shared error
     * handler.
     */
    private void deleteOrderNo() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .deleteOrderDetails(mServiceId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success("删除订单成功");
                        finish();
                    }
                });
    }

    /**
     * Called from the confirm dialog after orderDetailsRequest is filled. The request itself is
     * sent with mServiceId.
     */
    public void finishBlood() {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("memsNurseServiceId", orderDetailsRequest.serviceId);
        mapParams.put("sampleCode", orderDetailsRequest.sampleCode);

        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .finishBlood(mServiceId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success("提交成功");
                        // Posts the refresh event under the tag "event_order_refresh" so that
                        // subscribers on that tag, such as an order list, can reload.
                        // Re-requesting then re-renders this screen from the updated order.
                        EventBus.getDefault().post("event_order_refresh", "event_order_refresh");
                        requestData();
                    }
                });
    }

    /**
     * Sends the scanned tube code together with the appointment and service ids. The new code
     * appears only after the follow-up requestData re-renders, not from this call.
     */
    public void updateOrderDetails(String sampleCode) {
        Map<String, String> mapParams = new HashMap<>();
        mapParams.put("appointmentId", mDetailEntity.appointmentId);
        mapParams.put("memsNurseServiceId", mServiceId);
        mapParams.put("sampleCode", sampleCode);
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiUserService.class)
                .orderDetailsCommit(mapParams)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                    @Override
                    public void onSuccess(Object data) {
                        RxToast.success("扫描成功");
                        requestData();
                    }
                });
    }

    /**
     * Shows the person's identity from a scan-order lookup for the nurse to confirm. The dialog
     * cannot be dismissed by tapping outside, so it stays up until confirmation succeeds.
     */
    private void showConfirmDialog(ScanResultEntity result) {
        BaseDialog dialog = new BaseDialog.Builder(this)
                .setContentRes(R.layout.dialog_confirm_identity)
                .setAnimationGravity(Gravity.CENTER)
                .setGravity(Gravity.CENTER)
                .setOutSideCancelable(false)
                .setInnerMargin(45, 0, 45, 0)
                .create();

        // Confirms by mServiceId, then updates the local entity and label instead of reloading, so
        // the identity guards in onViewClicked pass right away.
        dialog.getView(R.id.tv_confirm).setOnClickListener(v -> {
            ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(ApiUserService.class)
                    .confirmUserInfo(mServiceId)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                        @Override
                        public void onSuccess(Object data) {
                            dialog.dismiss();
                            stvScanCode.setRightString("已确认");
                            if (mDetailEntity != null) {
                                mDetailEntity.personBarcodeConfirmed = 1;
                            }
                            stvScanCode.setRightIcon(getResources().getColor(R.color.transparent));
                        }
                    });
        });

        // This local avatar is the dialog's own view and hides the activity field of the same name
        // inside this method.
        CircleImageView civAvatar = (CircleImageView) dialog.getView(R.id.civ_avatar);
        GlideArms.with(this)
                .load(Api.getImgUrl(result.headImage))
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                .into(civAvatar);
        ((TextView) dialog.getView(R.id.tv_name)).setText(result.fullName);
        TextView tvMaleAge = (TextView) dialog.getView(R.id.tv_male_age);
        // The selected state is set for a non-male person, so the layout's selector can style
        // gender while the text shows the age.
        tvMaleAge.setSelected(!result.isMale());
        tvMaleAge.setText(String.valueOf(result.age));
        ((MultiTextView) dialog.getView(R.id.mtv_service_time)).setValueText(result.appointDate);
        ((MultiTextView) dialog.getView(R.id.mtv_service_address)).setValueText(address);
        ((MultiTextView) dialog.getView(R.id.mtv_service_phone)).setValueText(result.cellphoneNo);
        ((MultiTextView) dialog.getView(R.id.mtv_service_card)).setValueText(DataUtils.formatIDCard(result.idCardNo));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 101:
                    String relatedData = data.getStringExtra("related_data");
                    // Only the exact extra "已提交" switches the block to committed and notifies
                    // other screens. A missing extra makes equals throw.
                    if (relatedData.equals("已提交")) {
                        llCommit.setVisibility(View.VISIBLE);
                        llNoneCommit.setVisibility(View.GONE);
                        atvUploadingCommit.setVisibility(View.GONE);
                        tvDeleteOrder.setVisibility(View.VISIBLE);

                        EventBus.getDefault().post("event_order_refresh", "event_order_refresh");
                    }
                    break;
                case 111://体检人二维码
                    String checkName = data.getStringExtra("scan_result");
                    CDLog.d(TAG, "scanResult: "+checkName);
                    // The identity QR must parse as JSON into QrCodeEntity; text that yields null
                    // gets an error toast and no lookup.
                    QrCodeEntity entity = JSONUtils.fromJson(checkName,QrCodeEntity.class);
                    if (entity == null) {
                        RxToast.error("二维码格式有误");
                        return;
                    }
                    // The code must belong to this order, compared case-insensitively, before the
                    // identity lookup runs. A code for another appointment is rejected with a
                    // toast.
                    if (!mDetailEntity.appointmentId.equalsIgnoreCase(entity.appointmentId)) {
                        RxToast.error("当前订单信息不匹配，请重新扫描");
                        return;
                    }
                    DataManager.get().getScanOrderResult(NurseOrderDetailsActivity.this, mDetailEntity.appointmentId, r -> showConfirmDialog(r));
                    break;
                case 112://采血管扫码
                    // The tube scan is sent as raw text with no parsing or format check;
                    // updateOrderDetails submits it and reloads.
                    String qrCode = data.getStringExtra("scan_result");
                    updateOrderDetails(qrCode);

                    CDLog.d(TAG, "scanResult: "+qrCode);
                    break;
            }
        }
    }
}
