/*
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode): the camera scanner can't be had, so this view shows
 * a dark preview area with the scan frame and, while spotting, "scans" the code text given by the Java system
 * property medical.scan.result: startSpot() hands it to the delegate's onScanQRCodeSuccess on the main thread.
 * With the property unset nothing is ever scanned. stopCamera()/onDestroy() cancel a pending result.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    /** System property holding the text the scanner reads. */
    public static final String SCAN_RESULT_PROPERTY = "medical.scan.result";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable deliver = this::deliverResult;
    private Delegate delegate;
    private boolean showRect;
    private boolean barcodeStyle;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Nothing to open: there is no camera. */
    public void startCamera() {
    }

    public void startSpot() {
        handler.removeCallbacks(deliver);
        if (System.getProperty(SCAN_RESULT_PROPERTY) != null) handler.post(deliver);
    }

    public void stopCamera() {
        handler.removeCallbacks(deliver);
        showRect = false;
        invalidate();
    }

    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    /** A wide, low frame for one-dimensional codes. */
    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
        invalidate();
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    private void deliverResult() {
        String result = System.getProperty(SCAN_RESULT_PROPERTY);
        if (result != null && delegate != null) delegate.onScanQRCodeSuccess(result);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRect) return;
        float w = getWidth() * (barcodeStyle ? 0.8f : 0.6f);
        float h = barcodeStyle ? w / 3 : w;
        float left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
        canvas.drawRect(left, top, left + w, top + h, framePaint);
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
