/* Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode): the ZBar scanner view; see QRCodeView for what it
 * scans. */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The kind of code to look for; the stand-in reads the same given text for either kind. */
    public void setType(BarcodeType type, List<?> formats) {
    }
}
