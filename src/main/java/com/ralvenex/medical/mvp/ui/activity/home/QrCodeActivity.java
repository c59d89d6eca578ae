/*
 * Scans either a one-dimensional barcode or a QR code with a ZBarView and returns the decoded text
 * to the caller. initData picks the mode from the "scan_type" extra and sets the title, tip and
 * decoder type. The camera starts in onStart and stops in onStop. Starting goes through
 * SysPermissionAspect: startCamera packs the activity and a join point into a StartCameraClosure,
 * whose run calls startCameraBody when the aspect proceeds. A successful scan vibrates, stops the
 * camera and finishes with the result.
 */
package com.ralvenex.medical.mvp.ui.activity.home;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.aspect.SysPermissionAspect;

import java.lang.annotation.Annotation;

import me.common.annotation.aspect.Permission;
import me.common.log.CDLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QrCodeActivity extends BaseSupportActivity implements QRCodeView.Delegate {

    private static Annotation permissionAnnotation;
    private static JoinPoint.StaticPart startCameraStaticPart;

    TextView tvTips;
    ZBarView mQRCodeView;

    private boolean isBarScan; //true:条形码扫描

    static {
        // The static join point must exist before any startCamera call, so it is built when the
        // class loads.
        initStaticParts();
    }

    // join point description of startCamera() used by the permission aspect
    private static void initStaticParts() {
        Factory factory = new Factory("QrCodeActivity.java", QrCodeActivity.class);
        startCameraStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startCamera", "com.ralvenex.medical.mvp.ui.activity.home.QrCodeActivity",
                        "", "", "", "void"), 63);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra defaults to false, which selects QR mode.
        isBarScan = getIntent().getBooleanExtra("scan_type", false);
        getTitleView().setTitle(isBarScan ? "扫描样本条码" : "扫描体检人二维码");
        tvTips.setText(isBarScan ? "请将扫描框对准采血器上的条形码" : "请将扫描框对准体检人的二维码");
        if (isBarScan) {
            mQRCodeView.changeToScanBarcodeStyle();
        }
        // The null second argument passes no extra decoding hints.
        mQRCodeView.setType(isBarScan ? BarcodeType.ONE_DIMENSION : BarcodeType.TWO_DIMENSION, null);
        mQRCodeView.setDelegate(this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.showScanRect();
        // Runs on every onStart, pairing with stopCamera in onStop, so the camera is reopened each
        // time the activity comes back to the foreground.
        startCamera();
    }

    // runs the camera start through SysPermissionAspect so the camera permission is checked first
    @Permission(Manifest.permission.CAMERA)
    private void startCamera() {
        try {
            JoinPoint joinPoint = Factory.makeJP(startCameraStaticPart, this, this);
            SysPermissionAspect aspect = SysPermissionAspect.aspectOf();
            // Order matters: StartCameraClosure.run reads the activity from index 0 and the join
            // point from index 1.
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new StartCameraClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            if (annotation == null) {
                // getDeclaredMethod finds the private no-argument startCamera; the annotation is
                // read by reflection only while the cache is empty.
                annotation = QrCodeActivity.class.getDeclaredMethod("startCamera").getAnnotation(Permission.class);
                permissionAnnotation = annotation;
            }
            // The camera opens only if the aspect proceeds the join point, which invokes the
            // closure and so startCameraBody.
            aspect.aroundJoinPoint(proceedingJoinPoint, (Permission) annotation);
        } catch (Throwable throwable) {
            // Checked exceptions from the aspect propagate unchanged, not wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Holds the real work of startCamera and is static, so the closure can call it with the
     * activity it was given.
     */
    static final void startCameraBody(QrCodeActivity activity, JoinPoint joinPoint) {
        activity.mQRCodeView.startCamera();  // 打开后置摄像头开始预览，但是并未开始识别
        activity.mQRCodeView.startSpot();        // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();   // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();    // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        mQRCodeView.stopCamera();
        CDLog.d(TAG, "scanResult: " + result);
        // The caller receives the decoded text under "scan_result" with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("scan_result", result));
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        CDLog.e(TAG, "扫描失败");
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast lets any throwable,
        // checked or not, escape without a throws clause; the RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
