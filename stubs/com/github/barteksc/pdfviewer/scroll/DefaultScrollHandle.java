/* Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer): the page indicator a PDFView shows at its right
 * edge once loaded ("1 / pages"). */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setBackgroundColor(0x33000000);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
