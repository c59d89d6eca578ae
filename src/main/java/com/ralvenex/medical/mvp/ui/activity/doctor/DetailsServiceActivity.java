/*
 * Shows one home-service appointment and lets the doctor confirm it by scanning the patient's QR
 * code. initData reads the appointment id from the intent and sets up the list of related people;
 * requestData fetches the detail, and renderDetail caches it in mDetailEntity and fills the
 * header. Click and scan handling both read mDetailEntity, and onViewClicked returns early until
 * the first fetch has set it. A scanned code that names this appointment opens a dialog whose
 * confirm button posts the confirmation and marks the cached entity. Tapping a list row opens the
 * assessment screen for that person under this appointment.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.MapUtils;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.app.ResponseBoxSubscriber;
import com.ralvenex.medical.app.ResponseErrorListenerImpl;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.api.service.ApiStepService;
import com.ralvenex.medical.mvp.model.entity.DtdServiceDetailEntity;
import com.ralvenex.medical.mvp.model.entity.DtdServiceUserEntity;
import com.ralvenex.medical.mvp.model.entity.QrCodeEntity;
import com.ralvenex.medical.mvp.ui.adapter.DetailsServiceAdapter;
import com.ralvenex.medical.utils.JSONUtils;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.KeyValueView;
import com.ralvenex.medical.widget.MultiTextView;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import me.common.log.CDLog;
import me.common.utils.DataUtils;
import me.common.widget.CircleImageView;
import me.common.widget.RxToast;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the adapter's item-click listener, so taps on rows of rcvAssess arrive in
 * onItemClick.
 */
public class DetailsServiceActivity extends BaseSupportActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rcv_assess)
    RecyclerView rcvAssess;

    @BindView(R.id.tv_adr_ess)
    TextView tvAdrEss;

    @BindView(R.id.iv_phone_call)
    ImageView ivPhoneCall;

    @BindView(R.id.tv_piss_advance)
    KeyValueView tvPissAdvance;

    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.tv_male_age)
    TextView tvMaleAge;

    @BindView(R.id.kvv_num)
    KeyValueView kvvNum;

    @BindView(R.id.tv_inspection_time)
    TextView tvInspectionTime;

    @BindView(R.id.iv_adr_call)
    ImageView ivAdrCall;

    private DetailsServiceAdapter detailsServiceAdapter;
    private RxErrorHandler mErrorHandler;
    /**
     * Last detail returned by the server. It is null until requestData succeeds, and it supplies
     * every value the click handlers, the scan check and the confirm dialog use.
     */
    private DtdServiceDetailEntity mDetailEntity;

    /**
     * Appointment id from the "exam_entity" intent extra. It keys the detail request and is
     * forwarded to the assessment screen.
     */
    private String appointId;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_details_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        appointId = getIntent().getStringExtra("exam_entity");
        // Error handler used only by the detail request; the confirm request uses the base class
        // getErrorHandler() instead.
        mErrorHandler = RxErrorHandler.builder()
                .with(this)
                .responseErrorListener(new ResponseErrorListenerImpl())
                .build();

        rcvAssess.setLayoutManager(new LinearLayoutManager(this));
        rcvAssess.addItemDecoration(new LineItemDecoration(15));
        // Nested scrolling is off so that, inside a scrolling parent, the list does not scroll on
        // its own and the page moves as one.
        rcvAssess.setNestedScrollingEnabled(false);
        detailsServiceAdapter = new DetailsServiceAdapter();
        // Attaches the adapter to rcvAssess before the click listener is registered on it.
        detailsServiceAdapter.bindToRecyclerView(rcvAssess);
        detailsServiceAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void requestData() {
        // Runs the detail request on the schedulers RxUtils applies for this activity, with errors
        // routed through mErrorHandler.
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(ApiStepService.class)
                .getDoorServiceDetail(appointId)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<DtdServiceDetailEntity>(mErrorHandler) {

                    @Override
                    public void onSuccess(DtdServiceDetailEntity data) {
                        // renderDetail runs first because it stores mDetailEntity, which the click
                        // and scan handlers depend on. The adapter then gets the appointment id
                        // before its rows are replaced.
                        renderDetail(data);
                        detailsServiceAdapter.setAppointmentId(data.appointmentId);
                        detailsServiceAdapter.setNewData(data.relations);
                    }
                });
    }

    private void renderDetail(DtdServiceDetailEntity data) {
        mDetailEntity = data;
        GlideArms.with(this)
                .load(Api.getImgUrl(data.headImage))
                .apply(RequestOptionsManager.getAvatarOptions())
                .into(civAvatar);
        tvNick.setText(mDetailEntity.fullName);
        tvInspectionTime.setText(mDetailEntity.appointDate);
        kvvNum.setValueText(DataUtils.formatIDCard(mDetailEntity.idCard));
        // The selected state is set when isMale() is false, so the view's selected state carries
        // the gender.
        tvMaleAge.setSelected(!mDetailEntity.isMale());
        // Only the confirmed case writes the label; an unconfirmed appointment keeps whatever text
        // the layout gives the view.
        if (mDetailEntity.isConfirm()) {
            tvPissAdvance.setValueText("已确认");
        }
        tvMaleAge.setText(String.valueOf(data.userAge));
        tvAdrEss.setText(data.address);
    }

    @OnClick({R.id.tv_adr_ess, R.id.iv_adr_call, R.id.iv_phone_call, R.id.tv_piss_advance})
    public void onViewClicked(View view) {
        if (mDetailEntity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_piss_advance:
                // The scanner opens only while the appointment is unconfirmed; once it is
                // confirmed, a tap on this row does nothing.
                if (!mDetailEntity.isConfirm()) {
                    RouterUtils.startQRCodeActivity(false);
                }
                break;
            case R.id.iv_adr_call:
                MapUtils.showNaviDialog(mDetailEntity.address);
                break;
            case R.id.iv_phone_call:
                // Dials the cell phone number stored in the loaded detail.
                callPhone(mDetailEntity.cellphoneNo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry an intent are read, and the scanned text is taken
        // from the "scan_result" extra.
        if (resultCode == RESULT_OK && data != null) {
            String scanResult = data.getStringExtra("scan_result");
            CDLog.d(TAG, "scanResult: " + scanResult);
            // Only request code 111 is treated as a QR scan result; other codes are logged and
            // ignored.
            if (requestCode == 111) {
                // Parses the scanned text as JSON into a QrCodeEntity. A null parse result shows a
                // format error toast and stops.
                QrCodeEntity qrCodeEntity = JSONUtils.fromJson(scanResult, QrCodeEntity.class);
                if (qrCodeEntity == null) {
                    RxToast.error("二维码格式有误");
                    return;
                }
                // The code must name the same appointment as this screen. For example, a code
                // carrying a different appointment id only shows the hint toast, and no dialog
                // opens.
                if (mDetailEntity.appointmentId.equals(qrCodeEntity.appointmentId)) {
                    showConfirmDialog();
                } else {
                    RxToast.error("请出示上门预约服务信息二维码");
                }
            }
        }
    }

    /**
     * Builds a centered dialog from dialog_confirm_identity, fills it with the patient's data, and
     * wires a confirm button that posts the confirmation.
     */
    private void showConfirmDialog() {
        BaseDialog baseDialog = new BaseDialog.Builder(this)
                .setContentRes(R.layout.dialog_confirm_identity)
                .setAnimationGravity(Gravity.CENTER)
                .setGravity(Gravity.CENTER)
                .setInnerMargin(45, 0, 45, 0)
                .create();
        View view = baseDialog.contentView;
        // A confirm tap sends the request and dismisses the dialog at once, without waiting for
        // the response. The label and isCheck change only if onSuccess runs.
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            ArmsUtils.obtainAppComponentFromContext(this)
                    .repositoryManager()
                    .obtainRetrofitService(ApiStepService.class)
                    .confirmDoorServiceDetail(mDetailEntity.appointmentId)
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<Object>(getErrorHandler()) {
                        @Override
                        public void onSuccess(Object data) {
                            // On success the label switches to the same confirmed text
                            // renderDetail uses, and isCheck is set to 1 on the cached entity.
                            tvPissAdvance.setValueText("已确认");
                            mDetailEntity.isCheck = 1;
                        }
                    });
            baseDialog.dismiss();
        });
        // This local civAvatar is the view inside the dialog and shadows the activity field of the
        // same name. It uses the default-avatar placeholder options, not getAvatarOptions.
        CircleImageView civAvatar = (CircleImageView) baseDialog.getView(R.id.civ_avatar);
        GlideArms.with(this)
                .load(Api.getImgUrl(mDetailEntity.headImage))
                .apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar))
                .into(civAvatar);
        TextView tvName = (TextView) baseDialog.getView(R.id.tv_name);
        TextView tvAge = (TextView) baseDialog.getView(R.id.tv_male_age);
        MultiTextView mtvServiceAddress = (MultiTextView) baseDialog.getView(R.id.mtv_service_address);
        MultiTextView mtvServiceTime = (MultiTextView) baseDialog.getView(R.id.mtv_service_time);
        MultiTextView mtvServicePhone = (MultiTextView) baseDialog.getView(R.id.mtv_service_phone);
        MultiTextView mtvServiceCard = (MultiTextView) baseDialog.getView(R.id.mtv_service_card);
        tvName.setText(mDetailEntity.fullName);
        tvAge.setSelected(!mDetailEntity.isMale());
        tvAge.setText(String.valueOf(mDetailEntity.userAge));
        mtvServiceTime.setValueText(mDetailEntity.appointDate);
        mtvServiceAddress.setValueText(mDetailEntity.address);
        mtvServicePhone.setValueText(mDetailEntity.cellphoneNo);
        mtvServiceCard.setValueText(DataUtils.formatIDCard(mDetailEntity.idCard));
        // The dialog is shown only after all of its views are filled.
        baseDialog.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes the row's id as "entity" and this screen's appointment id as "exam_entity" to
        // HealthAssessNewActivity.
        DtdServiceUserEntity item = detailsServiceAdapter.getItem(position);
        ArmsUtils.startActivity(new Intent(this, HealthAssessNewActivity.class)
                .putExtra("exam_entity", appointId)
                .putExtra("entity", item.getId()));
    }
}
